// bridge: Modifier.graphicsLayer with a $default mask (bit 2 alpha, bit 8 rotationZ)
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun b(modifier: Modifier, f1: Float, f2: Float, alpha: Float, f4: Float, rotationZ: Float, shape: Shape?, clip: Boolean, mask: Int): Modifier =
        modifier.graphicsLayer(
            alpha = if (mask and 4 != 0) 1f else alpha,
            rotationZ = if (mask and 256 != 0) 0f else rotationZ,
            shape = shape ?: RectangleShape,
            clip = clip
        )
}
