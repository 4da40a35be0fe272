/*
 * Lays out a menu item row body from an optional leading slot, a label and an optional trailing
 * slot, each given its own content color through TextStyleProvider.local. dark picks the enabled
 * color set when true and the disabled set otherwise.
 */
package app.ui

import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import composable.ComposableLambdaFactory
import graphics.ColorValue
import kotlin.jvm.internal.Lambda
import runtime.ComposeUtils

class TwoSlotContentLambda(val leadingSlot: Function2<Composer, Int, Unit>?, val palette: MenuItemColors, val dark: Boolean, val trailingSlot: Function2<Composer, Int, Unit>?, val contentColor: ComposableLambda, ) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) != 2 || !composer.isSkipping()) {
            // The conditional leading slot gets its own replace group, closed by end(false) below,
            // whether or not the slot is null.
            composer.startReplaceGroup(1264683960)
            val useDark = dark
            val colors = palette
            leadingSlot?.let {
                // For example dark = true provides palette.leadingColor, while dark = false
                // provides palette.disabledLeadingColor.
                ComposeUtils.provide(TextStyleProvider.local.provides(ColorValue(if (useDark) colors.leadingColor else colors.disabledLeadingColor)), ComposableLambdaFactory.remember(2035552199, composer, ClickableRow(it, 2)), composer, 56)
            }
            composer.end(false)
            val colorLocal = TextStyleProvider.local
            val provided = colorLocal.provides(ColorValue(if (useDark) colors.labelColor else colors.disabledLabelColor))
            // The label body is SwitchContentLambda case 1, given the two slots as arg0 and arg1
            // so that its start and end padding follow which slots are present, and contentColor
            // as arg2.
            val labelContent = ComposableLambdaFactory.remember(-1728894036, composer, SwitchContentLambda(leadingSlot, trailingSlot, contentColor, 1))
            ComposeUtils.provide(provided, labelContent, composer, 56)
            trailingSlot?.let {
                ComposeUtils.provide(colorLocal.provides(ColorValue(if (useDark) colors.trailingColor else colors.disabledTrailingColor)), ComposableLambdaFactory.remember(580312062, composer, ClickableRow(it, 3)), composer, 56)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
