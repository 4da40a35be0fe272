// bridge: PointerInputScope
package input

typealias FlowCollectorScope = androidx.compose.ui.input.pointer.PointerInputScope
