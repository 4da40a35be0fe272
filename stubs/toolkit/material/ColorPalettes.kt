// bridge: LocalColorScheme (internal to material3) and colour-token lookup as packed colours
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package material

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

object ColorPalettes {
    @JvmField val localPalette = androidx.compose.material3.LocalColorScheme
    fun fromToken(palette: ColorScheme, token: Any): Long = (token as (ColorScheme) -> Color)(palette).value.toLong()
}
