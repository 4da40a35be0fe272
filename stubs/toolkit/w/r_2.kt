@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// w.r_2: columnMeasurePolicy (the measure policy behind Column), with an explicit composer
package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object r_2 {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        val policy: @Composable () -> MeasurePolicy = { columnMeasurePolicy(arrangement, alignment) }
        return (policy as (Composer, Int) -> MeasurePolicy)(composer, 1)
    }
}
