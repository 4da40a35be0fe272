// stand-in for the placement lambda { placeable.place(0, 0) } of an internal Modifier.layout
package app.dashboard

import androidx.compose.ui.layout.Placeable

class PlaceLambda(val placeable: Placeable, val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) { placeable.place(0, 0) }
}
