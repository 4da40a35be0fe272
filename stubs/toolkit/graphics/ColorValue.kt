// bridge: Color: ColorValue(x) takes a Color or its raw Long/ULong; app colour constants
package graphics

import androidx.compose.ui.graphics.Color

object ColorValue {
    operator fun invoke(value: Any?): Color = of(value)
    /**
     * A Long is read as the packed colour value, not as ARGB the way Compose's Color(Long) reads
     * it. Other types give Unspecified.
     */
    fun of(value: Any?): Color = when (value) {
        is Color -> value
        is Long -> Color(value.toULong())
        is ULong -> Color(value)
        else -> Color.Unspecified
    }
    val defaultFill = Color.Black
    /** App colour of the Tor status line (light text on the dark theme). */
    val statusText = Color.White
}
