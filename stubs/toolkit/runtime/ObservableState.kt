// bridge: State
package runtime

typealias ObservableState = androidx.compose.runtime.State<Any?>
