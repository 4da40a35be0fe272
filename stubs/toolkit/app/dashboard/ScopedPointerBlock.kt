// stand-in for the toolkit's internal pointerInput block that runs detectDownAndDragGesturesWithObserver
package app.dashboard

import kotlinx.coroutines.CoroutineScope

class ScopedPointerBlock(val state: Any?, val host: SyncController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
