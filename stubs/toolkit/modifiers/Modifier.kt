// bridge: Modifier
package modifiers

typealias Modifier = androidx.compose.ui.Modifier
