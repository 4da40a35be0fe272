// stand-in for the toolkit's Alignment as its internal EnterExit transition code calls it (packed values)
package modifier

import androidx.compose.ui.unit.LayoutDirection

interface BoxAligner {
    fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long
}
