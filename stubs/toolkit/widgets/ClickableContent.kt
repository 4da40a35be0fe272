// bridge: material3 RadioButton(selected, onClick)
package widgets

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composer
import runtime.ComposeUtils

object ClickableContent {
    fun content(selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        ComposeUtils.call(composer) { RadioButton(selected, { onClick() }) }
}
