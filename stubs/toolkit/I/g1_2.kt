// I.g1_2: SwitchDefaults.colors(...) with an explicit composer
package I

import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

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
}
