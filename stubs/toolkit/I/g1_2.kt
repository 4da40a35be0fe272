// bridge: f = a material3 TextButton whose content R8 made constant (the footer link label)
package I

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import runtime.ComposeUtils

object g1_2 {
    @JvmStatic fun f(onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, source: Any?, composer: Composer, changed: Int) =
        ComposeUtils.call(composer) { TextButton({ onClick() }) { Text("Source code") } }
}
