// bridge: Color helpers on packed colour values (copy(alpha), Transparent, Unspecified)
package app.widget

import androidx.compose.ui.graphics.Color

object ColorValue {
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    @JvmField val transparent = Color.Transparent.value.toLong()
    @JvmField val unspecified = Color.Unspecified.value.toLong()
}
