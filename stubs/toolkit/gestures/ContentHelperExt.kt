// bridge: Canvas(modifier, onDraw)
@file:Suppress("UNCHECKED_CAST")
package gestures

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import runtime.ComposeUtils

/**
 * changed is dropped before Canvas is called.
 */
fun ContentHelper.drawCanvas(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
    ComposeUtils.call(composer) { Canvas(modifier, onDraw as DrawScope.() -> Unit) }
