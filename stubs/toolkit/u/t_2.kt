// stand-in: DragEvent.DragDelta — a UI-toolkit internal that the real toolkit keeps for itself
package u

class t_2(val delta: androidx.compose.ui.geometry.Offset)
