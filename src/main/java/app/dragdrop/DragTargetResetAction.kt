/*
 * Traversal callback run on DragTargetNode instances; for each visited node it reports through
 * N_2.G when secondChild is already set, then nulls it.
 */
package app.dragdrop

import K1.N_2
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Clears the self reference of every attached node at the start of a drag and drop session.
class DragTargetResetAction(
    event: DragAndDropEvent,
    node: DragTargetNode,
    val handled: Ref.BooleanRef,
) : Lambda<TraverseDescendantsAction>(1), Function1<DragTargetNode, TraverseDescendantsAction> {

    override fun invoke(node: DragTargetNode): TraverseDescendantsAction {
        // Returning skip-subtree when node.o is false leaves that node and all its descendants
        // untouched.
        if (!node.o) {
            return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }
        if (node.secondChild != null) {
            N_2.G("DragAndDropTarget self reference must be null at the start of a drag and drop session")
        }
        node.secondChild = null
        handled.element = handled.element
        return TraverseDescendantsAction.ContinueTraversal
    }
}
