// bridge: Arrangement values
package layout

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField val spaceBetween: Arrangement.Horizontal = Arrangement.SpaceBetween
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
}
