// stand-in: CrossAxisAlignment — a UI-toolkit internal that the real toolkit keeps for itself
package layout

import androidx.compose.ui.unit.LayoutDirection

class AlignmentOverride {
    /**
     * Always 0, where a centre or end cross-axis alignment gives a nonzero offset.
     */
    fun offsetFor(space: Int, layoutDirection: LayoutDirection): Int = 0
}
