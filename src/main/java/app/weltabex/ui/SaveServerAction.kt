package app.weltabex.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.example.mempal.repository.SettingsRepository
import app.tor.connection.TorManager

/**
 * Implements Function0<Unit> so an instance can stand wherever a no-argument click lambda is
 * expected; every piece of screen state comes in as a shared mutable holder.
 */
internal class SaveServerAction(
    private val settingsRepository: SettingsRepository,
    private val savedServers: MutableState<List<String>>,
    private val serverType: MutableIntState,
    private val urlText: MutableState<String>,
    private val urlError: MutableState<Boolean>,
    private val torController: TorManager,
    private val context: Context,
    private val torEnabled: MutableState<Boolean>,
    private val visibleCards: MutableState<Set<String>>,
    private val saveDone: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        if (serverType.intValue == 1 && (urlText.value.length == 0 ||
                    (!urlText.value.startsWith("http://") && !urlText.value.startsWith("https://")))) {
            urlError.value = true
        } else {
            if (serverType.intValue == 1) {
                // For type 1 the untrimmed text is stored and added to the saved list before the
                // trimmed URL is built, so these writes happen even when the second check below
                // returns early.
                settingsRepository.saveApiUrl(urlText.value)
                settingsRepository.addSavedServer(urlText.value)
                savedServers.value = settingsRepository.savedServers.toList()
            }
            val apiUrl = if (serverType.intValue == 0) {
                if (torController.isTorEnabledInPrefs()) {
                    torController.disconnect(context)
                    torEnabled.value = false
                }
                "https://mempool.space"
            } else {
                urlText.value.trim().trimEnd('/')
            }
            if (serverType.intValue == 1) {
                if (!apiUrl.startsWith("http://") && !apiUrl.startsWith("https://")) {
                    urlError.value = true
                    return
                } else {
                    // Tor is only kept for onion addresses
                    if (!apiUrl.contains(".onion") && torController.isTorEnabledInPrefs()) {
                        torController.disconnect(context)
                        torEnabled.value = false
                    }
                }
            }
            urlError.value = false
            settingsRepository.saveApiUrl(apiUrl)
            torController.prefsRef?.get()?.edit()?.putBoolean("tor_enabled", torEnabled.value)?.apply()
            settingsRepository.saveVisibleCards(visibleCards.value)
            saveDone.value = true
        }
    }
}
