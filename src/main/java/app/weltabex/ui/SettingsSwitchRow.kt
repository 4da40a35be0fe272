/*
 * A callable that forgets one server, first from the saved set in SettingsRepository and then from
 * the list state, so the row disappears at once.
 */
package app.weltabex.ui

import androidx.compose.runtime.MutableState
import com.example.mempal.repository.SettingsRepository

/** Delete button of a saved-server row: forgets the server and drops it from the shown list. */
class SettingsSwitchRow(
    private val repository: SettingsRepository,
    private val server: String,
    private val shownServers: MutableState<in List<String>>
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        repository.removeSavedServer(server)
        // The in-projected state reads back only as Any?, hence the cast; minus drops just the
        // first matching entry.
        shownServers.value = (shownServers.value as List<String>) - server
    }
}
