// I.o0_2: material3 Icon(ImageVector, ...) with an explicit composer
package I

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object o0_2 {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(icon: ImageVector, description: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = { Icon(icon, description, modifier ?: Modifier, tint) }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
