// stand-in: DropdownMenuContent / DropdownMenuItemContent and their padding constants — a UI-toolkit internal that the real toolkit keeps for itself
package app.ui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MenuItemColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object SettingsLayouts {
    @JvmField val verticalPadding = 8f
    @JvmField val itemPadding = 12f

    /**
     * Empty body, so no menu surface or content is shown, unlike the toolkit's menu content, which
     * draws a surface around content.
     */
    fun menuContent(
        modifier: Modifier, expandedState: MutableTransitionState<Boolean>, transformOrigin: MutableState<Any?>, scrollState: ScrollState, shape: Shape, containerColor: Long,
        tonalElevation: Float, shadowElevation: Float, border: BorderStroke?, content: ComposableLambda, composer: Composer, changed: Int
    ) {}

    /**
     * Empty body, so the item's text, icons and click handling never appear, unlike the toolkit's
     * menu item.
     */
    fun menuItemContent(
        text: ComposableLambda, onClick: Function0<*>, modifier: Modifier, leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, enabled: Boolean,
        colors: MenuItemColors, contentPadding: PaddingValues, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int
    ) {}
}
