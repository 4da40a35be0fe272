// bridge: ColorScheme
package app.ui

typealias ThemeColors = androidx.compose.material3.ColorScheme
