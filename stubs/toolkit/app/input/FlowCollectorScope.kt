// bridge: PointerInputScope
package app.input

typealias FlowCollectorScope = androidx.compose.ui.input.pointer.PointerInputScope
