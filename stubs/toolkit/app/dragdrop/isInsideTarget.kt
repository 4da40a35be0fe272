// Stand-in for a UI-toolkit internal the real toolkit keeps for itself: DragAndDropNode's private
// contains(positionInRoot); without layout coordinates here, no position is inside
package app.dragdrop

import androidx.compose.ui.geometry.Offset

@Suppress("UNUSED_PARAMETER", "FunctionName")
fun isInsideTarget(node: DragTargetModifier, position: Offset): Boolean = false
