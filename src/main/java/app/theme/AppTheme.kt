package app.theme

import I.q0_2
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import f0.t_2

object AppTheme {
    /**
     * Arguments are positional, so inserting or reordering one shifts every later colour into
     * another slot.
     */
    @JvmField
    val colors = ColorScheme(
        AppColors.primary,
        t_2.d,
        AppColors.primary,
        K.b_2.f,
        K.b_2.c,
        AppColors.primary,
        t_2.d,
        K.b_2.m,
        K.b_2.g,
        K.b_2.u,
        K.b_2.h,
        K.b_2.v,
        K.b_2.i,
        AppColors.background,
        t_2.d,
        AppColors.surface,
        AppColors.onSurface,
        AppColors.surfaceVariant,
        t_2.d,
        AppColors.primary,
        K.b_2.d,
        K.b_2.b,
        AppColors.error,
        t_2.b,
        K.b_2.a,
        K.b_2.e,
        K.b_2.j,
        K.b_2.k,
        K.b_2.l,
        K.b_2.n,
        K.b_2.t,
        K.b_2.o,
        K.b_2.p,
        K.b_2.q,
        K.b_2.r,
        K.b_2.s,
    )

    /**
     * Root content wrapper that applies the app theme to all children.
     */
    @Composable
    @JvmStatic
    fun ThemedContent(content: @Composable () -> Unit) {
        // Every child composed inside content receives these colours and AppTypography.typography.
        q0_2.a(colors, null, AppTypography.typography, content)
    }
}
