// bridge: IntRect
package metrics

typealias IntBounds = androidx.compose.ui.unit.IntRect
