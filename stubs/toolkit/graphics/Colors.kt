// bridge: Color.copy(alpha)
package graphics

import androidx.compose.ui.graphics.Color

object Colors {
    fun copyAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}
