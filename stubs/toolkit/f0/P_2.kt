// f0.P_2: androidx.compose.ui.graphics.SolidColor
package f0

typealias P_2 = androidx.compose.ui.graphics.SolidColor
