// bridge: material3 Icon(ImageVector, ...) (mask bit 3: default tint)
package app.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import graphics.ColorValue
import runtime.ComposeUtils

object IconComposable {
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) =
        ComposeUtils.call(composer) {
            Icon(imageVector, contentDescription, modifier ?: Modifier, if (default and 8 != 0) LocalContentColor.current else ColorValue.of(tint))
        }
}
