// T.o_2: a composable content lambda
package T

typealias o_2 = @androidx.compose.runtime.Composable () -> Unit
