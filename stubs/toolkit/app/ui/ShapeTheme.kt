// bridge: Shapes
package app.ui

typealias ShapeTheme = androidx.compose.material3.Shapes
