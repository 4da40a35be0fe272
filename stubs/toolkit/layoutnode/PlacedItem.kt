// bridge: Placeable
package layoutnode

typealias PlacedItem = androidx.compose.ui.layout.Placeable
