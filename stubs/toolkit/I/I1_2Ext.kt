// R8 field names of material3 Typography, in declaration order (a = displayLarge ... o = labelSmall)
package I

import androidx.compose.material3.Typography

val Typography.d get() = headlineLarge
val Typography.e get() = headlineMedium
val Typography.h get() = titleMedium
val Typography.j get() = bodyLarge
val Typography.k get() = bodyMedium
