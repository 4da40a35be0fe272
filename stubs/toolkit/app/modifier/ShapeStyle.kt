// bridge: TextStyle (text style of styledContent)
package app.modifier

typealias ShapeStyle = androidx.compose.ui.text.TextStyle
