// material3's SwitchKt facade: a = Switch(...) with an explicit composer and $default mask
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, thumbContent: (@Composable () -> Unit)?,
        enabled: Boolean, colors: SwitchColors?, interactionSource: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        val content: @Composable () -> Unit = {
            Switch(
                checked, onCheckedChange, modifier ?: Modifier, thumbContent, enabled || (default and 16) != 0,
                colors ?: SwitchDefaults.colors(),
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
