// bridge: ButtonDefaults.ContentPadding and buttonColors(containerColor)
package material

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import runtime.ComposeUtils

object ButtonStyle {
    @JvmField val contentPadding = ButtonDefaults.ContentPadding
    /**
     * disabledContainerColor is ignored, so disabled buttons keep buttonColors' default disabled
     * container colour.
     */
    fun colors(containerColor: Color, disabledContainerColor: Long, composer: Composer, default: Int) =
        ComposeUtils.call(composer) { ButtonDefaults.buttonColors(containerColor = containerColor) }
}
