// bridge: material3 Typography
package app.ui

typealias ThemeConfig = androidx.compose.material3.Typography
