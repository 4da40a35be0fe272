// stand-in for the toolkit's internal press-tracking pointerInput block
package app.dashboard

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class InteractionPointerBlock(val scope: CoroutineScope, val press: Any?, val source: Any?, val onEvent: Any?) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(p1: PointerInputScope) {}
}
