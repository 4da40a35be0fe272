/*
 * Tracks one press from first down to release. It waits for the first down, calls onDown, then
 * keeps taking Main-pass pointer events while that same pointer stays pressed. It calls onUp once
 * an event lacks it, so the callbacks always come in down-then-up order.
 */
package app.dashboard

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import gestures.DispatcherHolder
import pointer.PointerIds
import pointer.PointerScope

class RefreshLoop(val host: SyncController) {
    suspend fun run(provider: PointerScope) {
        val scope = provider
        val down = DispatcherHolder.awaitFirstDown(scope, null, 2) as PointerInputChange
        val position = down.position
        host.onDown()
        var event = scope.awaitEvent(PointerEventPass.Main)
        // Keeps waiting while the pointer that went down is still pressed.
        while (true) {
            val changes = (event as PointerEvent).changes
            var found = false
            for (item in changes) {
                val v = item as PointerInputChange
                if (PointerIds.same(v.id, down.id) && v.pressed) {
                    event = scope.awaitEvent(PointerEventPass.Main)
                    found = true
                    break
                }
            }
            // An event ends the loop when no change matches the down pointer's id while pressed,
            // whether the pointer was released or is absent from the event.
            if (!found) break
        }
        host.onUp()
    }
}
