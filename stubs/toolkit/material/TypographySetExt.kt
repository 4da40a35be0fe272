// bridge: the app's names for material3 Typography styles
package material

import androidx.compose.material3.Typography

val Typography.bodyStyle get() = bodyLarge
val Typography.titleStyle get() = titleMedium
