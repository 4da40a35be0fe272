package app.ui

import graphics.ShapeState
import interaction.InteractionTracker
import kotlin.jvm.internal.Lambda
import runtime.ComposeUtils
import runtime.Composer
import ui.Modifier

class MaterialSecondaryContentLambda(val modifier: Modifier, val enabled: Boolean, val checked: Boolean, val colors: ToggleColors, val content: Function2<Composer, Int, Unit>?, val interactionSource: InteractionTracker?, val shape: ShapeState, val changed: Int, ) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    /**
     * Replays the call with the stored arguments and a new Composer. Bit 0 of changed is set
     * first, and p2 is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit = androidx.compose.material3.a_2.b(modifier, enabled, checked, colors, content, interactionSource, shape, p1 as Composer, ComposeUtils.changedFlags(changed or 1))
}
