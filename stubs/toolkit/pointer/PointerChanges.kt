// bridge: PointerInputChange.positionChange, as a packed Offset
package pointer

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

object PointerChanges {
    fun positionDelta(change: PointerInputChange, ignoreConsumed: Boolean): Long {
        val d = if (ignoreConsumed) change.positionChangeIgnoreConsumed() else change.positionChange()
        // Returns Long: x bits high, y low, not Offset.
        return (d.x.toRawBits().toLong() shl 32) or (d.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
