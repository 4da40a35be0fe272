// bridge: material3 Surface(modifier, color, content)
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import runtime.ComposeUtils

object Surfaces {
    /**
     * The contentColor and tonalElevation arguments are ignored, so material3's defaults apply.
     */
    fun surface(modifier: Modifier?, color: Color, contentColor: Long, tonalElevation: Float, border: BorderStroke?, content: Any,
                composer: Composer, changed: Int) =
        ComposeUtils.call(composer) { Surface(modifier ?: Modifier, color = color, border = border, content = ComposeUtils.cast<@Composable () -> Unit>(content)) }
}
