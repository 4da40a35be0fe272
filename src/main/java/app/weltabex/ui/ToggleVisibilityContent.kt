/*
 * Shows the dropdown's trailing arrow only when visible is true, pointing it according to the
 * expanded flag held in enabled; when hidden, nothing is drawn.
 */
package app.weltabex.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToggleVisibilityContent(
    enabled: MutableState<Boolean>,
    visible: Boolean
) {
    if (visible) {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = enabled.value)
    }
}
