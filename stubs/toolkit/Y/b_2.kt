// Y.b_2: Alignment (m = Start, k = CenterVertically)
package Y

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val k = Alignment.CenterVertically
    @JvmField val m = Alignment.Start
}
