// bridge: Modifier.Element
package modifier

typealias ModifierElement = androidx.compose.ui.Modifier.Element
