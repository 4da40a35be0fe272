// stand-in for PointerInputScope.awaitEachGesture as the toolkit-internal gesture code calls it (see pointer.PointerScope)
package gestures

import androidx.compose.ui.input.pointer.PointerInputScope
import pointer.PointerScope

object ContentHelper {
    /**
     * Empty body: block never runs, unlike awaitEachGesture, which runs it for each gesture.
     */
    suspend fun awaitGestures(scope: PointerInputScope, block: suspend PointerScope.() -> Unit) {}
}
