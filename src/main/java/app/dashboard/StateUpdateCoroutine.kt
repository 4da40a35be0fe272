package app.dashboard

import gestures.ContentHelper
import kotlinx.coroutines.CoroutineScope
import pointer.FlowCollectorScope

class StateUpdateCoroutine(
    @JvmField val event: FlowCollectorScope,
    @JvmField val host: SyncController
) : suspend (CoroutineScope) -> Unit {
    /**
     * Hands host to a RefreshLoop that awaitGestures runs against event.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val data = host
        ContentHelper.awaitGestures(event) { RefreshLoop(data).run(this) }
    }
}
