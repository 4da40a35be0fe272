// stand-in for the toolkit's internal TextDragObserver (text selection drag callbacks)
package app.dashboard

interface SyncController {
    fun onDown()
    fun onUp()
    fun onStart(startPoint: Long)
    fun onDrag(delta: Long)
    fun onStop()
    fun onCancel()
}
