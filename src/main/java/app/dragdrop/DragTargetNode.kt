/*
 * Routes drag and drop callbacks through a tree of nodes: firstChild tracks the descendant
 * currently under the drag, and secondChild is the node's own target, used when no descendant is
 * hit. dragMoved is what changes firstChild, sending enter and move to a new target and exit to
 * the old one. The other callbacks only forward to whichever reference is set, and v0 drops both.
 */
package app.dragdrop

import Y.o_2
import androidx.compose.ui.draganddrop.DragAndDropEvent
import app.cache.MempoolCache
import kotlin.jvm.internal.Ref
import x0.K_2
import x0.w0_2
import y0.n_2

// Forwards drag events to the child target under the drag position, or else to its own target.
class DragTargetNode(
    val owner: n_2,
) : o_2(), w0_2, DragTargetModifier {

    override val s: Any
        get() = StateCollector

    /**
     * Set only by dragMoved, to the latest hit or null, and cleared by dragExited and v0.
     */
    var firstChild: DragTargetModifier? = null
    var secondChild: DragTargetModifier? = null

    fun isDragInside(event: DragAndDropEvent): Boolean {
        // firstChild wins; secondChild is asked only when firstChild is null, and a node with
        // neither answers false.
        firstChild?.let { child ->
            return (child as DragTargetNode).isDragInside(event)
        }
        secondChild?.let { child ->
            return (child as DragTargetNode).isDragInside(event)
        }
        return false
    }

    /**
     * Prefers secondChild over firstChild, the reverse of isDragInside; dragEnded uses the same
     * order.
     */
    fun dragEntered(event: DragAndDropEvent) {
        if (secondChild == null) {
            firstChild?.let { child ->
                (child as DragTargetNode).dragEntered(event)
            }
        } else {
            (secondChild as DragTargetNode?)?.dragEntered(event)
        }
    }

    fun dragExited(event: DragAndDropEvent) {
        (secondChild as DragTargetNode?)?.dragExited(event)
        (firstChild as DragTargetNode?)?.dragExited(event)
        // secondChild survives an exit, so a later dragEntered still reaches it.
        firstChild = null
    }

    fun dragMoved(event: DragAndDropEvent) {
        val old = firstChild
        var newTarget: DragTargetModifier? = null
        if (old != null) {
            val position = MempoolCache.offsetOf(event.arr.getX(), event.arr.getY())
            newTarget = if (isInsideTarget(old, position)) old else null
        }
        // Search the subtree for a new target when the current one no longer contains the position.
        if (newTarget == null && c.o) {
            val result = Ref.ObjectRef<Any?>()
            K_2.q(
                this,
                DragTargetHitAction(result, this, event),
            )
            newTarget = result.element as DragTargetModifier?
        }

        // If the hit is unchanged, it gets only dragMoved. If the old hit is lost with no new one,
        // secondChild gets enter and move and the old hit exits. A different hit gets enter and
        // move before the old one exits. With no hit before or now, only secondChild moves. The
        // outer else is a first hit after none: it gets enter and move, then secondChild exits.
        if (newTarget == null || old != null) {
            if (newTarget == null && old != null) {
                (secondChild as DragTargetNode?)?.also { sent ->
                    sent.dragEntered(event)
                    sent.dragMoved(event)
                }
                (old as DragTargetNode).dragExited(event)
            } else if (newTarget != old) {
                (newTarget as DragTargetNode?)?.also { sent ->
                    sent.dragEntered(event)
                    sent.dragMoved(event)
                }
                (old as DragTargetNode?)?.dragExited(event)
            } else if (newTarget != null) {
                (newTarget as DragTargetNode).dragMoved(event)
            } else {
                (secondChild as DragTargetNode?)?.dragMoved(event)
            }
        } else {
            (newTarget as DragTargetNode).also { sent ->
                sent.dragEntered(event)
                sent.dragMoved(event)
            }
            (secondChild as DragTargetNode?)?.dragExited(event)
        }
        firstChild = newTarget
    }

    fun dragEnded(event: DragAndDropEvent) {
        if (secondChild == null) {
            firstChild?.let { child ->
                (child as DragTargetNode).dragEnded(event)
            }
        } else {
            (secondChild as DragTargetNode?)?.dragEnded(event)
        }
    }

    override fun v0() {
        secondChild = null
        firstChild = null
    }
}
