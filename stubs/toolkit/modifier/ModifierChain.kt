// bridge: Modifier
package modifier

typealias ModifierChain = androidx.compose.ui.Modifier
