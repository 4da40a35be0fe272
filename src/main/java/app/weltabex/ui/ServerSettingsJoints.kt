/*
 * Links ServerSettingsCard's states to the server dropdown and to the save action.
 * CustomServerDropdown keeps a copy of the repository's saved servers and an error flag, then
 * draws ServerSelectorBox. SaveServerSettingsAction builds a SaveServerAction from the
 * repository's current data each time it is pressed, and runs it.
 */
package app.weltabex.ui

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.tor.connection.TorManager
import com.example.mempal.repository.SettingsRepository

/** The custom-server field of ServerSettingsCard: [ServerSelectorBox] with the saved servers, read again each time the menu opens or closes. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun ExposedDropdownMenuBoxScope.CustomServerDropdown(
    hostUrl: MutableState<String>,
    customUrl: MutableState<String>,
    torManager: TorManager,
    context: Context,
    testResult: MutableState<Boolean?>,
    torEnabled: MutableState<Boolean>,
    expanded: MutableState<Boolean>,
    onionAddress: MutableState<String>,
    repository: SettingsRepository,
) {
    // urlError and the unnamed false state passed below are remembered here, so they survive
    // recomposition, and only ServerSelectorBox sees them.
    val urlError = remember { mutableStateOf(false) }
    // toList takes a copy, so later changes in the repository are not seen until the effect below
    // copies the list again.
    val savedServers = remember { mutableStateOf(repository.savedServers.toList()) }
    // Keyed on expanded, so the effect runs at first composition and again on every open and close
    // of the menu.
    LaunchedEffect(expanded.value) { savedServers.value = repository.savedServers.toList() }
    ServerSelectorBox(hostUrl, urlError, torManager, context, torEnabled, remember { mutableStateOf(false) }, expanded, savedServers, repository)
}

/** The Save button of ServerSettingsCard: [SaveServerAction] on the card's states; [saveDone] is set when saved. */
@Suppress("UNUSED_PARAMETER")
internal class SaveServerSettingsAction(
    private val repository: SettingsRepository,
    onionAddress: MutableState<String>,
    private val serverType: MutableIntState,
    private val hostUrl: MutableState<String>,
    customUrl: MutableState<String>,
    private val torManager: TorManager,
    private val context: Context,
    private val torEnabled: MutableState<Boolean>,
    private val saveDone: MutableState<Boolean>,
    onionInput: MutableState<String>,
) : () -> Unit {
    /**
     * A new SaveServerAction is built on each press, with the saved servers and the visible cards
     * read from the repository at that moment and a fresh false state. Nothing carries over
     * between presses except saveDone and the card's own states.
     */
    override fun invoke() = SaveServerAction(
        repository, mutableStateOf(repository.savedServers.toList()), serverType, hostUrl, mutableStateOf(false),
        torManager, context, torEnabled, mutableStateOf(repository.getVisibleCards()), saveDone,
    )()
}
