// stand-in for the toolkit's internal resolveDefaults(style, layoutDirection)
package textstyles

import androidx.compose.ui.unit.LayoutDirection
import text.TextStyle

object TextStyles {
    /**
     * Returns style unchanged, whereas the toolkit's resolveDefaults fills unspecified fields with
     * defaults.
     */
    fun resolveDefaults(style: TextStyle, layoutDirection: LayoutDirection): TextStyle = style
}
