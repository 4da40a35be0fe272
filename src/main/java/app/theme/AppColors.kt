/*
 * Defines the palette as Compose colours, each a packed ARGB value with full alpha, and exposes
 * four of them again as top-level values.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** The app's palette; every other colour name in the app points at one of these. */
object AppColors {
    val primary = Color(0xFFF7931A)
    val background = Color(0xFF121212)
    val surface = Color(0xFF1E1E1E)
    val surfaceVariant = Color(0xFF2C2C2C)
    val onSurface = Color(0xFFE6E6E6)
    val indicator = Color(0xFF3A3A3A)
    val error = Color(0xFFCF6679)
}

/**
 * The aliases copy the object's values when initialised; AppSecondary is the indicator colour, not
 * a separate one.
 */
val AppPrimary = AppColors.primary
val AppSecondary = AppColors.indicator
val AppText = AppColors.onSurface
val AppSurface = AppColors.surface
