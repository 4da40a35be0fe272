/*
 * Builds a single dark Material 3 color scheme once, with brand colors from AppColors, fixed white
 * or black content colors, and every other slot from the library's default dark scheme;
 * ThemedContent applies it with AppTypography to its content.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object AppTheme {
    private val dark = darkColorScheme()

    /**
     * Arguments are positional in ColorScheme constructor order, so moving one reassigns its role;
     * for example, the twentieth, AppColors.primary, is surfaceTint.
     */
    @JvmField
    val colors = ColorScheme(
        AppColors.primary,
        Color.White,
        AppColors.primary,
        dark.onPrimaryContainer,
        dark.inversePrimary,
        AppColors.primary,
        Color.White,
        dark.secondaryContainer,
        dark.onSecondaryContainer,
        dark.tertiary,
        dark.onTertiary,
        dark.tertiaryContainer,
        dark.onTertiaryContainer,
        AppColors.background,
        Color.White,
        AppColors.surface,
        AppColors.onSurface,
        AppColors.surfaceVariant,
        Color.White,
        AppColors.primary,
        dark.inverseSurface,
        dark.inverseOnSurface,
        AppColors.error,
        Color.Black,
        dark.errorContainer,
        dark.onErrorContainer,
        dark.outline,
        dark.outlineVariant,
        dark.scrim,
        dark.surfaceBright,
        dark.surfaceContainer,
        dark.surfaceContainerHigh,
        dark.surfaceContainerHighest,
        dark.surfaceContainerLow,
        dark.surfaceContainerLowest,
        dark.surfaceDim,
    )

    /**
     * Root content wrapper that applies the app theme to all children.
     */
    @Composable
    @JvmStatic
    fun ThemedContent(content: @Composable () -> Unit) {
        // Shapes come from whatever the surrounding composition already provides, not from a
        // custom set.
        MaterialTheme(colors, MaterialTheme.shapes, AppTypography.typography, content)
    }
}
