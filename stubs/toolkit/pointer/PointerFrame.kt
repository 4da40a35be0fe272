// bridge: PointerEvent
package pointer

typealias PointerFrame = androidx.compose.ui.input.pointer.PointerEvent
