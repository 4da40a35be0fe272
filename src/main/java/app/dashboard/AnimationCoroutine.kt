/*
 * Runs a drag gesture loop on the pointer input scope. Its start, drag, end and cancel callbacks
 * are all built around the same SyncController, so every phase of one drag reports to one shared
 * controller.
 */
package app.dashboard

import androidx.compose.ui.input.pointer.PointerInputScope
import dragging.DragAxis
import dragging.DragDefaults
import dragging.DragGestureLoop
import gestures.ContentHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import scatter.CallbackLambda

class AnimationCoroutine(
    @JvmField val event: PointerInputScope,
    @JvmField val host: SyncController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = host
        val onStart = SelectionHandler(data, 0)
        val onCancel = CancelAction(data, 0)
        val onEnd = CancelAction(data, 1)
        val onDrag = LambdaDispatcher(0, data)
        val distance = DragDefaults.distance
        val startWrapper = DragCallbackLambda(6, onStart)
        val cancelWrapper = CallbackLambda(9, onCancel)
        // This is passed into DragGestureLoop as a mutable long cell that lasts for this one
        // invocation; nothing here reads it after the loop returns.
        val overSlop = Ref.LongRef()
        ContentHelper.awaitGestures(
            event,
            DragGestureLoop(
                DragAxis.defaultAxis,
                overSlop,
                null,
                startWrapper,
                onDrag,
                onEnd,
                cancelWrapper,
                null
            )
        )
    }
}
