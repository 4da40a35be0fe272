/*
 * Builds the server settings card, with a choice between the default mempool.space server and a
 * custom one, a Tor switch and a save button. Every value it shows comes from state the caller
 * passes in. The option index in state is 0 for the default and 1 for custom. When it is 1, the
 * custom URL dropdown, a status indicator and a validation effect appear. The effect fills
 * customUrlError and testResult, and those drive the indicator. Selecting, toggling and saving are
 * done by the action objects passed as callbacks. The Tor switch and the save button read
 * testingConnection to decide when they are enabled.
 */
package app.weltabex.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.weltabex.controls.TorToggleAction
import app.weltabex.shared.SaveButtonLabel
import app.weltabex.shared.ServerOptionAction
import app.theme.AppPrimary
import app.theme.AppSecondary
import app.theme.AppText
import app.tor.connection.ConnectionState
import app.tor.connection.TorManager
import com.example.mempal.repository.SettingsRepository

fun isDefaultMempoolUrl(url: String): Boolean {
    val trimmed = url.trim()
    return trimmed == "mempool.space" || trimmed == "mempool.space/" ||
        trimmed == "https://mempool.space" || trimmed == "https://mempool.space/"
}

/**
 * The card keeps no state of its own except the dropdown's expansion flag. Every other value lives
 * in the MutableState parameters, so the caller can still read them after saving.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.ServerSettingsCard(
    state: MutableIntState,
    model: TorManager,
    context: Context,
    torEnabled: MutableState<Boolean>,
    hostUrl: MutableState<String>,
    customUrl: MutableState<String>,
    testResult: MutableState<Boolean?>,
    onionAddressState: MutableState<String>,
    settingsRepository: SettingsRepository,
    customUrlError: MutableState<Boolean>,
    testingConnection: MutableState<ConnectionState>,
    isTorAvailable: Boolean,
    connectionStatus: MutableState<Boolean>,
    onionInput: MutableState<String>
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp)
    ) {
        Text(
            "Mempool Server",
            color = AppPrimary,
            style = MaterialTheme.typography.headlineMedium
        )

        Column {
            // Selecting the default preset is handed to ServerOptionAction along with the option
            // index, the Tor flag and the context. Unlike the custom preset below, this card does
            // not set the index to 0 itself.
            PresetSelector(
                label = "Default (mempool.space)",
                selected = state.intValue == 0,
                onSelect = ServerOptionAction(2, model, context, state, torEnabled),
                modifier = Modifier.fillMaxWidth()
            )

            // Setting the index to 1 is all it takes for the dropdown, the status row and the
            // validation effect below to appear.
            PresetSelector(
                label = "Custom Server",
                selected = state.intValue == 1,
                onSelect = { state.intValue = 1 }
            )

            if (state.intValue == 1) {
                // The flag is remembered inside this branch. It is therefore dropped when the
                // custom option is left, and it starts collapsed each time custom is chosen again.
                val expanded = remember { mutableStateOf(false) }

                ExposedDropdownMenuBox(
                    expanded = expanded.value,
                    onExpandedChange = { expanded.value = it },
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp)
                ) {
                    // The dropdown gets the shared URL, Tor and onion state, so choosing an entry
                    // there can change the host URL that the effect below validates.
                    CustomServerDropdown(
                        hostUrl,
                        customUrl,
                        model,
                        context,
                        testResult,
                        torEnabled,
                        expanded,
                        onionAddressState,
                        settingsRepository
                    )
                }

                // Connection status indicator
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.size(8.dp).background(
                            color = when {
                                // Order matters here. A set customUrlError wins over the last test
                                // result, so the dot shows yellow even if testResult still holds
                                // an earlier true or false. A null testResult falls through to
                                // grey.
                                state.intValue == 0 -> Color.Green
                                customUrlError.value -> Color.Yellow
                                testResult.value == true -> Color.Green
                                testResult.value == false -> Color.Red
                                else -> Color.Gray
                            },
                            shape = CircleShape
                        )
                    )
                    // These branches match the colour branches one to one, so a new case has to be
                    // added to both whens to keep the dot and the message consistent.
                    Text(
                        text = when {
                            state.intValue == 0 -> "Connected to mempool.space"
                            customUrlError.value -> "Testing connection..."
                            testResult.value == true -> "Connected successfully"
                            testResult.value == false -> "Connection failed"
                            else -> "Connection status"
                        },
                        color = AppText,
                        style = MaterialTheme.typography.bodySmall
                    )
                }

                // Compose cancels the running block and starts validateUrl again whenever any key
                // changes. For example, editing the host URL during a check restarts it with the
                // new URL. Because testingConnection is itself a key, any write to it restarts the
                // effect, including a write made during validation.
                LaunchedEffect(
                    hostUrl.value,
                    state.intValue,
                    torEnabled.value,
                    testingConnection.value,
                    block = { validateUrl(
                        state,
                        hostUrl,
                        customUrlError,
                        torEnabled,
                        testingConnection,
                        testResult,
                        model
                    ) }
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                Text(
                    "Enable Tor",
                    color = AppText,
                    style = MaterialTheme.typography.titleMedium
                )

                // Both status lines appear only while Tor is on. The first shows the raw enum name
                // of the connection state.
                if (torEnabled.value) {
                    Text(
                        "Status: " + testingConnection.value.name,
                        modifier = Modifier.padding(top = 4.dp),
                        // Colour follows the declaration order of the connection states
                        color = when (testingConnection.value.ordinal) {
                            // A ConnectionState whose ordinal is above 3 reaches the else branch
                            // and throws during composition. Adding or reordering states therefore
                            // means updating this mapping.
                            0 -> Color.Red
                            1 -> Color.Yellow
                            2 -> Color.Green
                            3 -> Color.Red
                            else -> throw NoWhenBranchMatchedException()
                        },
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(
                        "Tor defaults to mempool.space's onion address.",
                        modifier = Modifier.padding(top = 2.dp),
                        color = AppText.copy(alpha = 0.7f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

            // The switch is disabled only while the state is CONNECTING. TorToggleAction receives
            // both URL states and the option index along with the Tor flag.
            Switch(
                checked = torEnabled.value,
                onCheckedChange = TorToggleAction(model, context, hostUrl, customUrl, torEnabled, state, 2),
                enabled = testingConnection.value != ConnectionState.CONNECTING,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AppSecondary,
                    checkedBorderColor = Color.Gray,
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = AppSecondary,
                    uncheckedBorderColor = Color.Gray
                )
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The action gets the state holders themselves, so it sees whatever they hold at the
            // moment of the click. The button needs Tor to be available and, if Tor is on, a
            // CONNECTED state. With Tor on and CONNECTING, it is disabled. With Tor off, it is
            // enabled whenever isTorAvailable is true.
            Button(
                onClick = SaveServerSettingsAction(
                    settingsRepository,
                    onionAddressState,
                    state,
                    hostUrl,
                    customUrl,
                    model,
                    context,
                    torEnabled,
                    connectionStatus,
                    onionInput
                ),
                modifier = Modifier.fillMaxWidth(),
                enabled = isTorAvailable &&
                    (!torEnabled.value || testingConnection.value == ConnectionState.CONNECTED),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppPrimary,
                    disabledContainerColor = AppPrimary.copy(alpha = 0.5f)
                )
            ) {
                // The label reads the same Tor flag and connection state, so it changes together
                // with the enabled check above.
                SaveButtonLabel(torEnabled, testingConnection)
            }
        }
    }
}
