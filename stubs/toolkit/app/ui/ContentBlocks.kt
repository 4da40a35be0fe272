// stand-in: dropdown menu constants and the exposed-menu height calculation — a UI-toolkit internal that the real toolkit keeps for itself
package app.ui

import androidx.compose.ui.geometry.Rect

object ContentBlocks {
    @JvmField val horizontalPadding = 12f
    /**
     * Always 0 here, whereas the toolkit derives the height from the window and anchor bounds.
     */
    fun availableHeight(verticalMargin: Int, windowBounds: Rect, anchorBounds: Rect): Int = 0
}
