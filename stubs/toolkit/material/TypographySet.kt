// bridge: material3 Typography
package material

typealias TypographySet = androidx.compose.material3.Typography
