/*
 * Provides the Material 3 default typography, unchanged, as one shared instance.
 */
package app.theme

import androidx.compose.material3.Typography

object AppTypography {
    val typography = Typography()
}
