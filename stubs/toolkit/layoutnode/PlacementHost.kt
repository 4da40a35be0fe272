// stand-in: Placeable.PlacementScope with a static place — a UI-toolkit internal that the real toolkit keeps for itself
package layoutnode

import androidx.compose.ui.layout.Placeable

class PlacementHost {
    companion object {
        /**
         * Empty body: the item is never positioned, unlike PlacementScope.place at x, y.
         */
        fun place(scope: PlacementHost, item: Placeable, x: Int, y: Int) {}
    }
}
