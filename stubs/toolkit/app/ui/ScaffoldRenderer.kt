// bridge: button = material3 Button, iconButton = IconButton; presetButton stands in for a specialised Button
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import runtime.ComposeUtils

object ScaffoldRenderer {
    fun button(
        onClick: Function0<*>, modifier: Modifier, enabled: Boolean, shape: Shape, colors: ButtonColors, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues, interactionSource: MutableInteractionSource?, content: Function3<RowScope, Composer, Int, Any?>,
        composer: Composer, changed: Int, default: Int
    ) = ComposeUtils.call(composer) {
        Button({ onClick() }, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, ComposeUtils.cast<@Composable RowScope.() -> Unit>(content))
    }

    fun iconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: MutableInteractionSource?, content: Any?, composer: Composer, changed: Int, default: Int) =
        IconButtonComposables.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, default)

    /**
     * Empty body, so nothing is drawn or clickable, unlike a material3 Button, which draws its
     * container and calls onClick.
     */
    fun presetButton(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, colors: ButtonColors, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int
    ) {}
}
