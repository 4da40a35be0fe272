// bridge: ImageVector.Builder (mask 96: default tint and blend mode)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package vector

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class VectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int) {
    /**
     * Ignores tint, blendMode and mask, so Builder's default tint and blend mode always apply.
     */
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)
    fun build(): ImageVector = builder.build()

    companion object {
        fun addPath(builder: VectorBuilder, nodes: List<Any>, fill: SolidColor) {
            builder.builder.addPath(nodes as List<PathNode>, fill = fill)
        }
    }
}
