// bridge: Arrangement values (rowSpaced = spacedBy(8.dp) for the loading row)
package layoutscope

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object Arrangements {
    @JvmField val rowSpaced: Arrangement.Horizontal = Arrangement.spacedBy(8.dp)
    @JvmField val rowStart: Arrangement.Horizontal = Arrangement.Start
    @JvmField val columnTop: Arrangement.Vertical = Arrangement.Top
}
