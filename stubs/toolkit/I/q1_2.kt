// stand-in: ShapeKeyTokens.value (5 = CornerFull) — a UI-toolkit internal that the real toolkit keeps for itself
package I

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape

object q1_2 {
    /**
     * Every key gives CircleShape, unlike material3, which maps each shape token to its own theme
     * shape.
     */
    fun a(key: Int, composer: Composer): Shape = CircleShape
}
