// bridge: LayoutDirection
package unit

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
