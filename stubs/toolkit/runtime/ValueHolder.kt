// bridge: State
package runtime

typealias ValueHolder = androidx.compose.runtime.State<Any?>
