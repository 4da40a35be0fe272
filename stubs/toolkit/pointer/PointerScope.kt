// stand-in for AwaitPointerEventScope: the real scope restricts suspension to its own members, which the
// static helper calls cannot meet; used only by toolkit-internal gesture code
package pointer

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

interface PointerScope {
    suspend fun awaitEvent(pass: PointerEventPass): PointerEvent
}
