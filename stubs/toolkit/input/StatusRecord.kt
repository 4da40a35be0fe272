// bridge: ImeOptions
package input

typealias StatusRecord = androidx.compose.ui.text.input.ImeOptions
