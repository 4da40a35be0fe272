// Y.p_2: androidx.compose.ui.Modifier
package Y

typealias p_2 = androidx.compose.ui.Modifier
