// stand-in: the Popup content measure policy — a UI-toolkit internal that the real toolkit keeps for itself
package V0

import androidx.compose.ui.layout.MeasurePolicy

object e_2 {
    /**
     * Always a 0×0 layout that places nothing, unlike Compose's Popup, which measures its content.
     */
    @JvmField val c = MeasurePolicy { _, _ -> layout(0, 0) {} }
}
