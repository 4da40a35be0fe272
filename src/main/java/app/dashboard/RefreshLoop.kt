package app.dashboard

import gestures.DispatcherHolder
import pointer.EventPass
import pointer.PointerChange
import pointer.PointerFrame
import pointer.PointerIds
import pointer.PointerScope

/**
 * Reports one press cycle. onDown follows the first down, and onUp follows once the tracked
 * pointer is released.
 */
class RefreshLoop(val host: SyncController) {
    suspend fun run(provider: PointerScope) {
        val scope = provider
        val down = DispatcherHolder.awaitFirstDown(scope, null, 2) as PointerChange
        val position = down.position
        host.onDown()
        var event = scope.awaitEvent(EventPass.Main)
        // Keeps waiting while the pointer that went down is still pressed.
        while (true) {
            val changes = (event as PointerFrame).changes
            var found = false
            for (item in changes) {
                val v = item as PointerChange
                if (PointerIds.same(v.id, down.id) && v.pressed) {
                    event = scope.awaitEvent(EventPass.Main)
                    found = true
                    break
                }
            }
            // A frame where the original pointer is missing or released ends the wait.
            if (!found) break
        }
        host.onUp()
    }
}
