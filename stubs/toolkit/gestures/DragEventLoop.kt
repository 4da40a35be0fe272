// stand-in for the toolkit's internal drag event loop of DragGestureNode
package gestures

import kotlinx.coroutines.CoroutineScope

class DragEventLoop(val node: DragNode) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {}
}
