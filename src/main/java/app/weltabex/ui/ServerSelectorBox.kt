/*
 * Draws the server URL field and its dropdown of saved servers inside an exposed dropdown menu
 * box. The field and the menu share urlText: typing edits it and clears urlError, while tapping a
 * saved entry replaces it and closes the menu. urlError is set elsewhere and switches the field to
 * its error look with a hint about the scheme; menuExpanded drives both the trailing arrow and
 * whether the menu shows.
 */
package app.weltabex.ui

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.mempal.repository.SettingsRepository
import app.theme.ColorDefaults
import app.tor.connection.TorManager

/**
 * This is an extension on ExposedDropdownMenuBoxScope because menuAnchor and ExposedDropdownMenu
 * are only reachable from that scope, so it must be called inside an ExposedDropdownMenuBox.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.ServerSelectorBox(
    urlText: MutableState<String>,
    urlError: MutableState<Boolean>,
    torController: TorManager,
    context: Context,
    torEnabled: MutableState<Boolean>,
    isConnecting: MutableState<Boolean>,
    menuExpanded: MutableState<Boolean>,
    savedServers: MutableState<List<String>>,
    settingsRepository: SettingsRepository
) {
    // menuAnchor ties the field to the menu so that the menu opens against it, and
    // exposedDropdownSize(true) below makes the menu match the field's width.
    OutlinedTextField(
        value = urlText.value,
        onValueChange = { newUrl ->
            urlText.value = newUrl
            urlError.value = false
        },
        modifier = Modifier.fillMaxWidth().menuAnchor(),
        label = { Text("Server URL") },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = menuExpanded.value) },
        supportingText = if (urlError.value) {
            { Text("URL must start with http:// or https://") }
        } else {
            // Passing null rather than an empty Text leaves no supporting slot under the field
            // while the URL is valid.
            null
        },
        isError = urlError.value,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = ColorDefaults.Accent,
            unfocusedTextColor = ColorDefaults.Foreground,
            focusedBorderColor = ColorDefaults.Accent,
            unfocusedBorderColor = ColorDefaults.Foreground
        )
    )
    // The menu is capped at 250 dp and scrolls vertically, so a long saved list stays within that
    // height.
    ExposedDropdownMenu(
        expanded = menuExpanded.value,
        onDismissRequest = { menuExpanded.value = false },
        modifier = Modifier
            .exposedDropdownSize(true)
            .heightIn(max = 250.dp)
            .verticalScroll(rememberScrollState())
    ) {
        // Choosing an entry only copies it into the field; urlError stays as it was, and nothing
        // is stored until the save action runs.
        savedServers.value.forEach { server ->
            DropdownMenuItem(
                text = { Text(server) },
                onClick = {
                    urlText.value = server
                    menuExpanded.value = false
                },
                colors = MenuDefaults.itemColors(textColor = ColorDefaults.Foreground),
                contentPadding = PaddingValues(16.dp, 8.dp, 8.dp, 8.dp)
            )
        }
        // When the list is empty, one placeholder entry is shown, and tapping it only closes the
        // menu; its right padding is 16 dp, against 8 dp for real entries.
        if (savedServers.value.isEmpty()) {
            DropdownMenuItem(
                text = { Text("No saved servers") },
                onClick = { menuExpanded.value = false },
                colors = MenuDefaults.itemColors(textColor = ColorDefaults.Foreground),
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp)
            )
        }
    }
}
