/*
 * Serves as the per-node callback for the search in DragTargetNode.dragMoved: each visited node is
 * tested against the event's position, and the first hit is stored in result so the caller can
 * read it after the traversal stops.
 */
package app.dragdrop

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import app.cache.MempoolCache
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import x0.n_2
import x0.w0_2
import y0.r0_2
import y0.u_2

// Stops the traversal at the first registered node that contains the drag position.
class DragTargetHitAction(
    val result: Ref.ObjectRef<Any?>,
    val target: DragTargetNode,
    val event: DragAndDropEvent,
) : Lambda<TraverseDescendantsAction>(1), Function1<w0_2, TraverseDescendantsAction> {

    override fun invoke(model: w0_2): TraverseDescendantsAction {
        val node = model as DragTargetNode
        val state = n_2.g(target) as u_2
        // Only a node held in the dragAndDropManager's collection is tested against the position;
        // any other node lets the traversal continue.
        val isRegistered = (state.dragAndDropManager as r0_2).b.contains(node)
        val isUnderDrag = isRegistered &&
            isInsideTarget(node, MempoolCache.offsetOf(event.arr.getX(), event.arr.getY()))
        if (isUnderDrag) {
            result.element = node
            return TraverseDescendantsAction.CancelTraversal
        }
        return TraverseDescendantsAction.ContinueTraversal
    }
}
