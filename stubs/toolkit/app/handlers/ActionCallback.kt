// bridge: LayoutDirection
package app.handlers

typealias ActionCallback = androidx.compose.ui.unit.LayoutDirection
