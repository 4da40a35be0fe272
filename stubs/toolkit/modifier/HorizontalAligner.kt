// stand-in for Alignment.Horizontal as the toolkit's internal transition code calls it
package modifier

import androidx.compose.ui.unit.LayoutDirection

interface HorizontalAligner {
    fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
}
