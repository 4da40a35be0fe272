// bridge: material3 Card(modifier, shape, colors, elevation, border, content) and CardDefaults.cardColors(containerColor)
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import graphics.ColorValue
import runtime.ComposeUtils

/**
 * default and changed are ignored; only a null shape or elevation falls back to CardDefaults,
 * colors never does.
 */
object Cards {
    fun card(modifier: Modifier, shape: Shape?, colors: CardColors, elevation: CardElevation?, border: BorderStroke?, content: Any,
             composer: Composer, changed: Int, default: Int) = ComposeUtils.call(composer) {
        Card(modifier, shape ?: CardDefaults.shape, colors, elevation ?: CardDefaults.cardElevation(), border,
            ComposeUtils.cast<@Composable ColumnScope.() -> Unit>(content))
    }
    fun cardColors(containerColor: Long, composer: Composer) =
        ComposeUtils.call(composer) { CardDefaults.cardColors(containerColor = ColorValue.of(containerColor)) }
}
