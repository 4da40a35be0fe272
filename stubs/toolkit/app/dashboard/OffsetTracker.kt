// stand-in for the toolkit-internal state created lazily for a DragHandle
package app.dashboard

import dragging.DragHandle

class OffsetTracker(val handle: DragHandle, val offset: Float)
