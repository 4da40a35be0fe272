// bridge: the app's names for material3 Typography styles
package material

import androidx.compose.material3.Typography

val Typography.cardTitleStyle get() = bodyMedium
val Typography.headerStyle get() = titleMedium
val Typography.captionStyle get() = bodySmall
