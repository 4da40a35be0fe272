// stand-in for the toolkit's internal addPointerInputChange over its tracker holder
package velocity

import androidx.compose.ui.input.pointer.PointerInputChange

object VelocityTracking {
    /**
     * Does nothing, whereas the toolkit's version records the change in the tracker.
     */
    fun addChange(tracker: PointerVelocityTracker, change: PointerInputChange) {}
}
