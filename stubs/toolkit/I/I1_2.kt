// I.I1_2: androidx.compose.material3.Typography
package I

typealias I1_2 = androidx.compose.material3.Typography
