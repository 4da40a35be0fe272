// bridge: material3 Surface(modifier, shape, color, ..., tonalElevation, content)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import graphics.ColorValue
import runtime.ComposeUtils

object SurfaceComposables {
    fun surface(modifier: Modifier, shape: Shape, color: Any?, contentColor: Long, tonalElevation: Number, shadowElevation: Float, border: Any?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, default: Int) =
        ComposeUtils.call(composer) {
            // contentColor, shadowElevation and border are dropped here, so Surface uses its
            // defaults for them.
            Surface(modifier, shape, ColorValue.of(color), tonalElevation = tonalElevation.toFloat().dp, content = content as @Composable () -> Unit)
        }
}
