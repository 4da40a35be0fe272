// bridge: toComposeRect and StrokeCap comparison
package graphics

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.toComposeRect

object GraphicsConversions {
    fun toBounds(rect: android.graphics.Rect) = rect.toComposeRect()
    fun valueEquals(cap: StrokeCap, value: Int): Boolean = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square).indexOf(cap) == value
}
