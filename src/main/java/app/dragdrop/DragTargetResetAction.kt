package app.dragdrop

import K1.N_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import x0.v0_2

// Clears the self reference of every attached node at the start of a drag and drop session.
class DragTargetResetAction(
    event: DragTargetEvent,
    node: DragTargetNode,
    val handled: Ref.BooleanRef,
) : Lambda<v0_2>(1), Function1<DragTargetNode, v0_2> {

    /**
     * Nodes with o false are skipped with their subtrees; every other node has secondChild cleared
     * before traversal continues.
     */
    override fun invoke(node: DragTargetNode): v0_2 {
        if (!node.o) {
            return v0_2.SkipSubtreeAndContinueTraversal
        }
        if (node.secondChild != null) {
            N_2.G("DragAndDropTarget self reference must be null at the start of a drag and drop session")
        }
        node.secondChild = null
        handled.element = handled.element
        return v0_2.ContinueTraversal
    }
}
