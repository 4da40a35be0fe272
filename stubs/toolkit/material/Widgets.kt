// bridge: the bottom bar's HorizontalDivider (thickness, colour) and material3 Button ($default forms)
package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import runtime.ComposeUtils

object Widgets {
    fun progressIndicator(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int, default: Int) =
        ComposeUtils.call(composer) { HorizontalDivider(modifier ?: Modifier, thickness.dp, color) }
    /**
     * Only onClick, modifier, colors and content reach Button; enabled and the other arguments
     * keep material3's defaults.
     */
    fun button(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Any?, colors: ButtonColors, elevation: Any?, border: Any?,
               contentPadding: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
        ComposeUtils.call(composer) { Button(onClick, modifier, colors = colors, content = ComposeUtils.cast<@Composable RowScope.() -> Unit>(content)) }
}
