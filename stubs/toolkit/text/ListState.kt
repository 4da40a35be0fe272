// bridge: the legacy TextInputService
package text

typealias ListState = androidx.compose.ui.text.input.TextInputService
