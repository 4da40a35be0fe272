// l0.e_2: ImageVector.Builder (b() = build(), a(builder, nodes, fill) = addPath); tint and blend mode
// are left to their defaults as the callers' $default mask asks
package l0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

@Suppress("UNUSED_PARAMETER")
class e_2(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, default: Int) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)
    fun b(): ImageVector = builder.build()

    companion object {
        fun a(builder: e_2, nodes: List<PathNode>, fill: Brush?) { builder.builder.addPath(nodes, fill = fill) }
    }
}
