// L.g0_2: androidx.compose.runtime.MutableState (here always of a Boolean)
package L

typealias g0_2 = androidx.compose.runtime.MutableState<Boolean>
