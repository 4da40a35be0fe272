// l0.f: androidx.compose.ui.graphics.vector.ImageVector
package l0

typealias f = androidx.compose.ui.graphics.vector.ImageVector
