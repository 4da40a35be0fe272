// L.e1_2: androidx.compose.ui.graphics.vector.PathBuilder (a = nodes); hands on to the real builder
package L

import androidx.compose.ui.graphics.vector.PathBuilder

class e1_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val path = PathBuilder()
    val a get() = path.nodes
    fun i(x: Float, y: Float) { path.moveTo(x, y) }
    fun f(dx: Float) { path.horizontalLineToRelative(dx) }
    fun g(x: Float, y: Float) { path.lineTo(x, y) }
    fun l(dy: Float) { path.verticalLineToRelative(dy) }
    fun b() { path.close() }
}
