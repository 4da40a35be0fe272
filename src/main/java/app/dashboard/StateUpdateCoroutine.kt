/*
 * Waits for gestures on the pointer input scope and, inside that gesture scope, runs a RefreshLoop
 * built around the shared controller.
 */
package app.dashboard

import androidx.compose.ui.input.pointer.PointerInputScope
import gestures.ContentHelper
import kotlinx.coroutines.CoroutineScope

class StateUpdateCoroutine(
    @JvmField val event: PointerInputScope,
    @JvmField val host: SyncController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = host
        ContentHelper.awaitGestures(event) { RefreshLoop(data).run(this) }
    }
}
