// bridge: MutableState
package app.composition

typealias BooleanState = androidx.compose.runtime.MutableState<Any?>
