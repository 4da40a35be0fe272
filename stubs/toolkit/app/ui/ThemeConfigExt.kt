// bridge: the Typography style the app reads
package app.ui

import androidx.compose.material3.Typography

val Typography.bodyStyle get() = bodyLarge
