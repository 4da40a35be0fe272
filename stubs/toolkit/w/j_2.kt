// w.j_2: Arrangement (g = spacedBy(dp), e = SpaceBetween, a = Start)
package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object j_2 {
    @JvmField val a = Arrangement.Start
    @JvmField val e = Arrangement.SpaceBetween
    fun g(space: Float) = Arrangement.spacedBy(space.dp)
}
