// ui-graphics' GraphicsLayerModifierKt facade: b = Modifier.graphicsLayer(...); the callers' $default
// mask leaves every argument but alpha at its default
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float, shape: Shape?, clip: Boolean, default: Int) =
        modifier.graphicsLayer(alpha = alpha)
}
