// S0.b_2: androidx.compose.ui.unit.Density (b() = density, p() = fontScale)
package S0

import androidx.compose.ui.unit.Density

interface b_2 : Density {
    fun b(): Float
    fun p(): Float
    override val density: Float get() = b()
    override val fontScale: Float get() = p()
}
