// app.dragdrop.DragTargetEvent: androidx.compose.ui.draganddrop.DragAndDropEvent
package app.dragdrop

typealias DragTargetEvent = androidx.compose.ui.draganddrop.DragAndDropEvent
