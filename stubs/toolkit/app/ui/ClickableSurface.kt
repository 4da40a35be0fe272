// stand-in: a material3 Surface overload called from its restart lambda — a UI-toolkit internal that the real toolkit keeps for itself
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import foundation.ButtonStateHolder
import foundation.RowLayoutState

object ClickableSurface {
    /**
     * Empty body, so nothing is shown, unlike material3 Surface, which draws its container and
     * content.
     */
    fun show(
        enabled: Boolean, onClick: () -> Unit, modifier: Modifier, colors: RowLayoutState, checked: Boolean, shape: Shape, containerColor: Long,
        elevation: Float, tonalElevation: Float, contentPadding: ButtonStateHolder, interactionSource: ComposableLambda, composer: Composer,
        changed: Int, changed1: Int, default: Int
    ) {}
}
