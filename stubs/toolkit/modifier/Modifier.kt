// bridge: Modifier
package modifier

typealias Modifier = androidx.compose.ui.Modifier
