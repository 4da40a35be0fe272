// stand-in: AlertDialog title padding and dialog min/max width — a UI-toolkit internal that the real toolkit keeps for itself
package I

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object l_2 {
    val g = PaddingValues(bottom = 16.dp)
    val a = 280.dp
    val b = 560.dp
}
