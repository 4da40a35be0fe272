// bridge: Color (content colour of styledContent)
package app.layout

typealias Styling = androidx.compose.ui.graphics.Color
