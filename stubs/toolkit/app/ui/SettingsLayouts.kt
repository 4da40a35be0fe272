// stand-in: DropdownMenuContent / DropdownMenuItemContent and their padding constants — a UI-toolkit internal that the real toolkit keeps for itself
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import animation.RowLayoutState
import composable.ComposableContent
import runtime.BooleanState

object SettingsLayouts {
    @JvmField val verticalPadding = 8f
    @JvmField val itemPadding = 12f

    fun menuContent(
        modifier: Modifier, expandedState: RowLayoutState, transformOrigin: BooleanState, scrollState: ScrollState, shape: Shape, containerColor: Long,
        tonalElevation: Float, shadowElevation: Float, border: BorderStroke?, content: ComposableContent, composer: Composer, changed: Int
    ) {}

    fun menuItemContent(
        text: ComposableContent, onClick: Function0<*>, modifier: Modifier, leadingIcon: Function2<*, *, *>?, trailingIcon: Function2<*, *, *>?, enabled: Boolean,
        colors: ColorSet, contentPadding: PaddingValues, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int
    ) {}
}
