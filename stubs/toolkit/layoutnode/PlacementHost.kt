// stand-in: Placeable.PlacementScope with a static place — a UI-toolkit internal that the real toolkit keeps for itself
package layoutnode

class PlacementHost {
    companion object {
        fun place(scope: PlacementHost, item: PlacedItem, x: Int, y: Int) {}
    }
}
