// bridge: TextFieldValue
package input

typealias EditorValue = androidx.compose.ui.text.input.TextFieldValue
