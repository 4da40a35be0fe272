/*
 * Captures the values of one call to a_2.a and, when invoked with a Composer as p1, passes them on
 * together with that Composer.
 */
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SwitchColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import runtime.ComposeUtils

/**
 * p2 is not read; changed reaches a_2.a with bit 0 set through ComposeUtils.changedFlags, while
 * changed1 is passed as given.
 */
class MaterialContentLambda(val enabled: Boolean, val onValueChange: Function1<Any?, Unit>?, val modifier: Modifier, val label: Function2<Composer, Int, Unit>?, val singleLine: Boolean, val colors: SwitchColors, val interactionSource: MutableInteractionSource?, val changed: Int, val changed1: Int, ) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?): Unit = androidx.compose.material3.a_2.a(enabled, onValueChange, modifier, label, singleLine, colors, interactionSource, p1 as Composer, ComposeUtils.changedFlags(changed or 1), changed1)
}
