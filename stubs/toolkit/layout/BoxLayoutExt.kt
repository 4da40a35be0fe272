// bridge: columnMeasurePolicy under its second call name
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

fun BoxLayout.columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
    measurePolicy(arrangement, alignment, composer, changed)
