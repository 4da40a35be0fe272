/*
 * Routes one argument to the controller. Kind 0 calls onStart with a packed offset. Any other kind
 * passes a pointer change's position delta to onDrag, then consumes that change.
 */
package app.dashboard

import androidx.compose.ui.input.pointer.PointerInputChange
import geometry.PackedPoint
import pointer.PointerChanges

class SelectionHandler(val handler: SyncController, val kind: Int) : (Any?) -> Unit {
    override fun invoke(params: Any?) {
        when (kind) {
            0 -> {
                val offset = (params as PackedPoint).packed
                handler.onStart(offset)
            }
            else -> {
                val v = params as PointerInputChange
                val delta = PointerChanges.positionDelta(v, false)
                handler.onDrag(delta)
                v.consume()
            }
        }
    }
}
