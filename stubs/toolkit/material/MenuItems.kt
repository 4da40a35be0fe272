// bridge: DropdownMenuItem(text, onClick, ...) ($default form; every masked argument takes its default)
@file:Suppress("UNCHECKED_CAST")
package material

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import runtime.ComposeUtils

object MenuItems {
    /**
     * Drops every argument except text and onClick, including those the mask leaves unset.
     */
    fun dropdownMenuItem(text: Any, onClick: Function0<*>, modifier: Any?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
                         colors: Any?, contentPadding: Any?, interactionSource: Any?, composer: Composer, changed: Int, default: Int) =
        ComposeUtils.call(composer) { DropdownMenuItem(ComposeUtils.cast<@Composable () -> Unit>(text), { onClick() }) }
}
