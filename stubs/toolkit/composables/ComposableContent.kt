// bridge: the compiler's ComposableLambda
package composables

typealias ComposableContent = androidx.compose.runtime.internal.ComposableLambda
