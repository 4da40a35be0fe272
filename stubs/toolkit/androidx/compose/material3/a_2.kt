// bridge: material3's SwitchKt facade: a = Switch(...) with an explicit composer and $default mask; b stands in for the private SwitchImpl
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import runtime.ComposeUtils

object a_2 {
    @JvmStatic fun a(
        checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, thumbContent: Any?,
        enabled: Boolean, colors: SwitchColors?, interactionSource: Any?, composer: Composer, changed: Int, default: Int,
    ) = ComposeUtils.call(composer) {
        Switch(
            checked, onCheckedChange as ((Boolean) -> Unit)?, modifier ?: Modifier, thumbContent as (@Composable () -> Unit)?,
            enabled || (default and 16) != 0, colors ?: SwitchDefaults.colors(), interactionSource as MutableInteractionSource?
        )
    }

    /**
     * Draws nothing, unlike material3's private SwitchImpl, which draws the track, the thumb and
     * the thumb content.
     */
    @JvmStatic fun b(
        modifier: Modifier, enabled: Boolean, checked: Boolean, colors: SwitchColors, thumbContent: Function2<Composer, Int, Unit>?,
        interactionSource: MutableInteractionSource?, shape: Shape, composer: Composer, changed: Int
    ) {}
}
