// Stand-in for a UI-toolkit internal the real toolkit keeps for itself: DragAndDropNode's private
// traverse key object
package app.dragdrop

object StateCollector
