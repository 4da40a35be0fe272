// bridge: material3 ripple(bounded, radius)
package material

import androidx.compose.material3.ripple
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

/**
 * No color parameter; ripple color stays Unspecified.
 */
object Ripples {
    fun ripple(bounded: Boolean, radius: Float, composer: Composer, changed: Int, default: Int) =
        ripple(bounded = if (default and 1 != 0) true else bounded, radius = if (default and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else radius.dp)
}
