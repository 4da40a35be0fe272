// bridge: an app colour constant (text colour)
package theme

object TypographySet {
    val textColor = androidx.compose.ui.graphics.Color.White
}
