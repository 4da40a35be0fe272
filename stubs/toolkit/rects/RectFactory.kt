// bridge: Rect(offset, size)
package rects

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

object RectFactory {
    fun fromOffsetAndSize(offset: Offset, size: Size): Rect = Rect(offset, size)
}
