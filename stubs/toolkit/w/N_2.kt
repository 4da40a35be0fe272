@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// w.N_2: rowMeasurePolicy (the measure policy behind Row), with an explicit composer
package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object N_2 {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        val policy: @Composable () -> MeasurePolicy = { rowMeasurePolicy(arrangement, alignment) }
        return (policy as (Composer, Int) -> MeasurePolicy)(composer, 1)
    }
}
