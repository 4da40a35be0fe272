// R8 member name of MutableIntState: g() = intValue
package L

fun androidx.compose.runtime.MutableIntState.g(): Int = intValue
