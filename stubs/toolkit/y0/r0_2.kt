// Stand-in for a UI-toolkit internal the real toolkit keeps for itself: y0.r0_2 =
// DragAndDropModifierOnDragListener (b = interestedNodes)
package y0

class r0_2 {
    val b: Set<Any> = emptySet()
}
