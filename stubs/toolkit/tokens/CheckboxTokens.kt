// bridge: material3 checkbox colour tokens, as ColorScheme readers
package tokens

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

object CheckboxTokens {
    @JvmField val checkmark: (ColorScheme) -> Color = { it.onPrimary }
    @JvmField val selectedContainer: (ColorScheme) -> Color = { it.primary }
    @JvmField val disabled: (ColorScheme) -> Color = { it.onSurface }
    @JvmField val unselectedOutline: (ColorScheme) -> Color = { it.onSurfaceVariant }
    @JvmField val disabledUnselectedOutline: (ColorScheme) -> Color = { it.onSurface }
}
