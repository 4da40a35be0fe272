/*
 * Launches the state-update and drag-animation gesture coroutines for one pointer input and
 * controller, and returns only the animation Job.
 */
package app.dashboard

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LaunchPairCoroutine(
    @JvmField val event: PointerInputScope,
    @JvmField val host: SyncController
) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        // UNDISPATCHED runs each child up to its first suspension before launch returns.
        val start = CoroutineStart.UNDISPATCHED
        val data = host
        scope.launch(start = start, block = StateUpdateCoroutine(event, data))
        return scope.launch(start = start, block = AnimationCoroutine(event, data))
    }
}
