/*
 * Packs the arguments of one of two composable calls, a button or a menu item, into one
 * two-argument function object and replays them when invoked with a Composer. Each constructor
 * stores the values both calls share in named fields and the rest in arg0 to arg3, and invoke
 * casts those slots back according to branchIndex. The forwarded call receives the changed value
 * captured at construction, with bit 0 set, as its flags; p2 is never read.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda
import layout.PaddingValues
import runtime.ComposeUtils
import app.weltabex.ui.SettingsComposableDefaults

/**
 * Content whose [branchIndex] picks the composable it forwards to; the meaning of
 * [arg0] to [arg3] depends on the constructor used.
 */
class DispatchContentLambda : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    val branchIndex: Int
    val action: Function<*>
    val modifier: Modifier
    val enabled: Boolean
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val contentPadding: PaddingValues
    val interactionSource: MutableInteractionSource?
    val changed: Int

    /**
     * Branch 0: onClick becomes action, and shape, colors, elevation and border go into arg0 to
     * arg3 in that order.
     */
    constructor(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, colors: ButtonColors, elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues, interactionSource: MutableInteractionSource?, changed: Int) : super(2) {
        branchIndex = 0
        SettingsComposableDefaults.buttonContent
        action = onClick
        this.modifier = modifier
        this.enabled = enabled
        arg0 = shape
        arg1 = colors
        arg2 = elevation
        arg3 = border
        this.contentPadding = contentPadding
        this.interactionSource = interactionSource
        this.changed = changed
    }

    /**
     * Branch 1: the text lambda becomes action, onClick goes into arg0, leading and trailing
     * content into arg1 and arg2, and colors into arg3.
     */
    constructor(text: ComposableLambda, onClick: Function0<*>, modifier: Modifier, leadingContent: Function2<*, *, *>?, trailingContent: Function2<*, *, *>?, enabled: Boolean, colors: MenuItemColors, contentPadding: PaddingValues, interactionSource: MutableInteractionSource?, changed: Int) : super(2) {
        branchIndex = 1
        action = text
        arg0 = onClick
        this.modifier = modifier
        arg1 = leadingContent
        arg2 = trailingContent
        this.enabled = enabled
        arg3 = colors
        this.contentPadding = contentPadding
        this.interactionSource = interactionSource
        this.changed = changed
    }

    override fun invoke(p1: Any?, p2: Any?) {
        // Only the constructors set branchIndex, to 0 or 1, so each branch's casts match what its
        // constructor stored; any value other than 0 runs the menu item branch.
        when (branchIndex) {
            0 -> {
                // p1 must be a Composer, otherwise this cast throws ClassCastException.
                val composer = p1 as Composer
                val flags = ComposeUtils.changedFlags(changed or 1)
                SettingsComposableDefaults.buttonContent
                ScaffoldRenderer.presetButton(action as () -> Unit, modifier, enabled, arg0 as Shape, arg1 as ButtonColors, arg2 as ButtonElevation?, arg3 as BorderStroke?, contentPadding, interactionSource, composer, flags)
            }
            else -> {
                val composer = p1 as Composer
                val flags = ComposeUtils.changedFlags(changed or 1)
                SettingsLayouts.menuItemContent(action as ComposableLambda, arg0 as Function0<*>, modifier, arg1 as Function2<*, *, *>?, arg2 as Function2<*, *, *>?, enabled, arg3 as MenuItemColors, contentPadding, interactionSource, composer, flags)
            }
        }
    }
}
