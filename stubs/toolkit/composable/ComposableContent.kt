// bridge: the compiler's ComposableLambda (invoke with 2 or 3 arguments)
package composable

typealias ComposableContent = androidx.compose.runtime.internal.ComposableLambda
