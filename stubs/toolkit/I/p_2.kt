// bridge: ButtonDefaults.MinWidth / MinHeight
package I

import androidx.compose.material3.ButtonDefaults

object p_2 {
    val c = ButtonDefaults.MinWidth
    val d = ButtonDefaults.MinHeight
}
