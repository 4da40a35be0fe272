/*
 * Composes the notification time-unit dropdown inside an ExposedDropdownMenuBox, where a read-only
 * anchor field shows the current unit and the shared expanded state opens or closes the menu.
 * Picking an item passes the lowercase value to SettingsAction kind 3. The tests show that this
 * action writes the value into the state, saves it in the repository and closes the menu.
 */
package screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.dashboard.SettingsAction
import app.weltabex.ui.SettingsLabelContent
import com.example.mempal.repository.SettingsRepository

/** The notification time-unit dropdown: a read-only field and "Minutes"/"Seconds" items (SettingsAction kind 3). */
@OptIn(ExperimentalMaterial3Api::class)
class TimeUnitMenuContent(
    private val timeUnit: MutableState<*>,
    private val enabled: Boolean,
    private val expanded: MutableState<*>,
    private val repository: SettingsRepository,
) : (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { scope.Menu() }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun ExposedDropdownMenuBoxScope.Menu() {
        // Any stored value other than "seconds", including null, shows as "Minutes"; the field is
        // read-only, so the empty onValueChange never receives input.
        OutlinedTextField(
            value = if (timeUnit.value == "seconds") "Seconds" else "Minutes",
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
            enabled = enabled,
            readOnly = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value == true) },
        )
        // Comparing with true treats a null or non-Boolean value as closed, and dismissing writes
        // false.
        ExposedDropdownMenu(expanded = expanded.value == true, onDismissRequest = { (expanded as MutableState<Any?>).value = false }) {
            // These lowercase strings are the stored values, and the item labels are built from
            // the same strings.
            for (unit in listOf("minutes", "seconds")) {
                DropdownMenuItem(
                    text = { SettingsLabelContent(unit, 0) },
                    onClick = { SettingsAction(3, timeUnit, unit, repository, expanded)() },
                )
            }
        }
    }
}
