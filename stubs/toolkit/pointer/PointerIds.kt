// bridge: PointerId equality
package pointer

import androidx.compose.ui.input.pointer.PointerId

object PointerIds {
    fun same(a: PointerId, b: PointerId): Boolean = a == b
}
