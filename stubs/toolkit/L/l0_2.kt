// L.l0_2: androidx.compose.runtime.MutableIntState
package L

typealias l0_2 = androidx.compose.runtime.MutableIntState
