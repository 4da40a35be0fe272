// bridge: Modifier
package app.modifier

typealias Modifier = androidx.compose.ui.Modifier
