// bridge: ExposedDropdownMenuBox(expanded, onExpandedChange, modifier, content) ($default form)
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("UNCHECKED_CAST")
package material

import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeUtils

/**
 * default and changed are ignored; only a null modifier falls back to Modifier.
 */
object DropdownMenus {
    fun menuBox(expanded: Boolean, onExpandedChange: Function1<Any?, Any?>, modifier: Modifier?, content: Any, composer: Composer, changed: Int, default: Int) =
        ComposeUtils.call(composer) {
            ExposedDropdownMenuBox(expanded, { onExpandedChange(it) }, modifier ?: Modifier, ComposeUtils.cast<@Composable ExposedDropdownMenuBoxScope.() -> Unit>(content))
        }
}
