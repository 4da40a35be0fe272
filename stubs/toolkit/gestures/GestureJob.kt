// stand-in for the toolkit's internal scroll-semantics scrollBy job
package gestures

import kotlinx.coroutines.CoroutineScope

class GestureJob(val node: GestureNode, val x: Float, val y: Float) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {}
}
