// stand-in for MeasureScope as the toolkit's internal text-field measure code calls it
package layout

import androidx.compose.ui.layout.Placeable

interface MeasureScope {
    companion object {
        /**
         * Returns null and never calls place, where MeasureScope.layout returns a result whose
         * placement runs place.
         */
        fun layoutWith(scope: MeasureScope, width: Int, height: Int, place: (Placeable.PlacementScope) -> Unit): Any? = null
    }
}
