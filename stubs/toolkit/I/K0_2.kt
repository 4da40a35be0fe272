// stand-in: NavigationBar height and item padding — a UI-toolkit internal that the real toolkit keeps for itself
package I

import androidx.compose.ui.unit.dp

object K0_2 {
    val a_3 = 80.dp
    val b = 8.dp
}
