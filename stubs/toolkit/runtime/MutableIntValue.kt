// bridge: MutableIntState
package runtime

typealias MutableIntValue = androidx.compose.runtime.MutableIntState
