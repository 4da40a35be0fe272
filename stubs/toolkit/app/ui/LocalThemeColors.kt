// bridge: LocalColorScheme
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.ui

import androidx.compose.material3.LocalColorScheme

object LocalThemeColors {
    @JvmField val provider = LocalColorScheme
}
