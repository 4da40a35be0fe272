// stand-in for awaitFirstDown over the pointer.PointerScope stand-in ($default form)
package gestures

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import pointer.PointerScope

object DispatcherHolder {
    suspend fun awaitFirstDown(scope: PointerScope, pass: Any?, mask: Int): PointerInputChange {
        // Returns any pressed change and ignores pass and mask, unlike awaitFirstDown, which waits
        // until every change has newly gone down.
        while (true) scope.awaitEvent(PointerEventPass.Main).changes.firstOrNull { it.pressed }?.let { return it }
    }
}
