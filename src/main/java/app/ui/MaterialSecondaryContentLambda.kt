/*
 * Captures the values of one call to a_2.b and replays them when invoked, passing p1 on as the
 * Composer.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda
import runtime.ComposeUtils

/**
 * p2 is ignored; the only flags a_2.b receives come from changed with bit 0 set through
 * ComposeUtils.changedFlags.
 */
class MaterialSecondaryContentLambda(val modifier: Modifier, val enabled: Boolean, val checked: Boolean, val colors: SwitchColors, val content: Function2<Composer, Int, Unit>?, val interactionSource: MutableInteractionSource?, val shape: Shape, val changed: Int, ) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?): Unit = androidx.compose.material3.a_2.b(modifier, enabled, checked, colors, content, interactionSource, shape, p1 as Composer, ComposeUtils.changedFlags(changed or 1))
}
