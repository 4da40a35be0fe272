// f0.t_2: Color.Companion constants (b = Black, c = Gray, d = White) and b(alpha, color) = color.copy(alpha)
package f0

import androidx.compose.ui.graphics.Color

object t_2 {
    val b = Color.Black
    val c = Color.Gray
    val d = Color.White
    fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}
