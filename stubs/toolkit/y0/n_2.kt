// Stand-in for a UI-toolkit internal the real toolkit keeps for itself: y0.n_2 = the
// onDragAndDropStart function handed to the internal DragAndDropNode
package y0

interface n_2
