// bridge: LayoutDirection
package unit

typealias ActionCallback = androidx.compose.ui.unit.LayoutDirection
