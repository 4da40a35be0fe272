// bridge: MutableState (holds Boolean, String, coordinates, ...)
package runtime

typealias BooleanState = androidx.compose.runtime.MutableState<Any?>
