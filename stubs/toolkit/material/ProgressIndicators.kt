// bridge: CircularProgressIndicator(modifier, color, strokeWidth)
package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import runtime.ComposeUtils

object ProgressIndicators {
    /**
     * The trackColor and strokeCap arguments are ignored, so material3's defaults apply.
     */
    fun circular(modifier: Modifier, color: Color, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) =
        ComposeUtils.call(composer) { CircularProgressIndicator(modifier, color, strokeWidth.dp) }
}
