// I.k0_2: ExposedDropdownMenuBox with an explicit composer
package I

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object k0_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier?, content: ComposableLambda,
        composer: Composer, changed: Int, default: Int,
    ) {
        val box: @Composable () -> Unit = {
            ExposedDropdownMenuBox(expanded, onExpandedChange, modifier ?: Modifier) { content(this, currentComposer, 0) }
        }
        (box as (Composer, Int) -> Unit)(composer, 1)
    }
}
