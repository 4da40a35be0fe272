// bridge: PointerEventPass
package pointer

typealias EventPass = androidx.compose.ui.input.pointer.PointerEventPass
