// bridge: LocalTypography
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.ui

import androidx.compose.material3.LocalTypography

object LocalTheme {
    @JvmField val local = LocalTypography
    @JvmField val provider = LocalTypography
}
