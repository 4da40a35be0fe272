// bridge: ButtonElevation
package app.ui

typealias ElevationSpec = androidx.compose.material3.ButtonElevation
