// bridge: painterResource(id)
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import runtime.ComposeUtils

object ResourceLoaders {
    fun loadPainter(id: Int, composer: Composer): Painter = ComposeUtils.call(composer) { painterResource(id) }
}
