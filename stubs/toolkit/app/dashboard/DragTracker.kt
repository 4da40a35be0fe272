// stand-in for the toolkit's internal draggable velocity-tracker holder
package app.dashboard

import androidx.compose.ui.geometry.Offset

class DragTracker {
    @JvmField val velocityTracker = Tracker()

    class Tracker {
        fun addPosition(position: Offset) {}
    }
}
