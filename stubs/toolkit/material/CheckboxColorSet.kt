// bridge: CheckboxColors, with its twelve colours as packed values
package material

import androidx.compose.material3.CheckboxColors
import graphics.ColorValue

class CheckboxColorSet(
    @JvmField val checkedCheckmarkColor: Long, @JvmField val uncheckedCheckmarkColor: Long, @JvmField val checkedBoxColor: Long,
    @JvmField val uncheckedBoxColor: Long, @JvmField val disabledCheckedBoxColor: Long, @JvmField val disabledUncheckedBoxColor: Long,
    @JvmField val disabledIndeterminateBoxColor: Long, @JvmField val checkedBorderColor: Long, @JvmField val uncheckedBorderColor: Long,
    @JvmField val disabledBorderColor: Long, @JvmField val disabledUncheckedBorderColor: Long, @JvmField val disabledIndeterminateBorderColor: Long,
) {
    fun toColors() = listOf(
        checkedCheckmarkColor, uncheckedCheckmarkColor, checkedBoxColor, uncheckedBoxColor, disabledCheckedBoxColor, disabledUncheckedBoxColor,
        disabledIndeterminateBoxColor, checkedBorderColor, uncheckedBorderColor, disabledBorderColor, disabledUncheckedBorderColor,
        disabledIndeterminateBorderColor,
    ).map { ColorValue.of(it) }.let { c -> CheckboxColors(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11]) }
}
