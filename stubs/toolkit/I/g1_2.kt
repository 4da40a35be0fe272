// bridge: i = SwitchDefaults.colors(...), f = a material3 TextButton whose content is constant (the footer link label)
package I

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import runtime.ComposeUtils

object g1_2 {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun i(
        checkedThumb: Color, checkedTrack: Color, checkedBorder: Color, uncheckedThumb: Color, uncheckedTrack: Color,
        uncheckedBorder: Color, composer: Composer, changed: Int,
    ): SwitchColors {
        val colors: @Composable () -> SwitchColors = {
            SwitchDefaults.colors(
                checkedThumbColor = checkedThumb, checkedTrackColor = checkedTrack, checkedBorderColor = checkedBorder,
                uncheckedThumbColor = uncheckedThumb, uncheckedTrackColor = uncheckedTrack, uncheckedBorderColor = uncheckedBorder,
            )
        }
        return (colors as (Composer, Int) -> SwitchColors)(composer, 1)
    }

    /**
     * Only onClick reaches the button; modifier, enabled, shape, colors, border and padding are
     * dropped and the label is fixed, unlike material3's TextButton, which applies them all.
     */
    @JvmStatic fun f(onClick: Function0<*>, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, source: Any?, composer: Composer, changed: Int) =
        ComposeUtils.call(composer) { TextButton({ onClick() }) { Text("Source code") } }
}
