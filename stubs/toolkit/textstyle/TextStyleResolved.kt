// bridge: TextStyle
package textstyle

typealias TextStyleResolved = androidx.compose.ui.text.TextStyle
