// bridge: MutableIntState
package app.composition

typealias ComposableState = androidx.compose.runtime.MutableIntState
