// bridge: the compiler's ComposableLambda
package app.content

typealias ComposableContent = androidx.compose.runtime.internal.ComposableLambda
