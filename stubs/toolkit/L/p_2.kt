// L.p_2: the R8 name of androidx.compose.runtime.Composer
package L

typealias p_2 = androidx.compose.runtime.Composer
