// I.I_2: androidx.compose.material3.ColorScheme (its 36-colour constructor)
package I

typealias I_2 = androidx.compose.material3.ColorScheme
