// DragAndDropEvent's short field name: arr = the platform android.view.DragEvent
package app.dragdrop

import android.view.DragEvent
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent

val DragAndDropEvent.arr: DragEvent get() = toAndroidDragEvent()
