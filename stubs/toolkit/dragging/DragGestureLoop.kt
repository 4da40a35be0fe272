// stand-in for the toolkit's internal awaitEachGesture block of detectDragGestures
package dragging

import pointer.PointerScope

class DragGestureLoop(
    val axis: Any?, val overSlop: Any?, val first: Any?, val onStart: Any?, val onDrag: Any?, val onEnd: Any?, val onCancel: Any?, val last: Any?,
) : suspend (PointerScope) -> Unit {
    /**
     * Empty body: no drag is detected and no callback fires, unlike detectDragGestures.
     */
    override suspend fun invoke(p1: PointerScope) {}
}
