// bridge: MenuItemColors
package app.ui

typealias ColorSet = androidx.compose.material3.MenuItemColors
