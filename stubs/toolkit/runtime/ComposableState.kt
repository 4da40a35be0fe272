// bridge: MutableIntState
package runtime

typealias ComposableState = androidx.compose.runtime.MutableIntState
