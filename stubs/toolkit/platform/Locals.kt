// bridge: LocalDensity, LocalFontFamilyResolver, LocalLayoutDirection
package platform

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection

object Locals {
    @JvmField val localDensity = LocalDensity
    @JvmField val localFontResolver = LocalFontFamilyResolver
    @JvmField val localLayoutDirection = LocalLayoutDirection
}
