// stand-in: the Popup onSizeChanged lambda — a UI-toolkit internal that the real toolkit keeps for itself
package V0

import androidx.compose.ui.unit.IntSize

class j_2(private val popupLayout: y_2, private val kind: Int) : (IntSize) -> Unit {
    /**
     * Ignores the size, which Compose's Popup stores to position the popup.
     */
    override fun invoke(size: IntSize) {}
}
