// bridge: Image(painter, ...)
package image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import runtime.ComposeUtils

object ImageComposables {
    fun image(painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int) =
        ComposeUtils.call(composer) {
            // An alpha of 0 becomes 1 and draws opaque, whereas Image with alpha 0 draws nothing.
            Image(painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit, if (alpha == 0f) 1f else alpha, colorFilter)
        }
}
