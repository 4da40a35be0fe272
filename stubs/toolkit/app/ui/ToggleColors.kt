// bridge: SwitchColors
package app.ui

typealias ToggleColors = androidx.compose.material3.SwitchColors
