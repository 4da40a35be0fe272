// bridge: PointerInputScope
package pointer

typealias FlowCollectorScope = androidx.compose.ui.input.pointer.PointerInputScope
