// bridge: Arrangement values
package layout

import androidx.compose.foundation.layout.Arrangement

object ColumnDefaults {
    @JvmField val columnArrangement: Arrangement.Vertical = Arrangement.Top
    @JvmField val rowArrangement: Arrangement.Horizontal = Arrangement.Start
}
