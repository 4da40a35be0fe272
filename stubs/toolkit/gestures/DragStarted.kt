// stand-in for the toolkit's internal DragEvent.DragStarted
package gestures

class DragStarted(val start: Long)
