/*
 * A switch callback that updates the UI state, saves the choice and then drives TorManager.
 */
package app.weltabex.controls

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.tor.connection.TorManager

/** The Tor switch: saves "tor_enabled", then connects or disconnects Tor. */
@Suppress("UNUSED_PARAMETER")
class TorToggleAction(
    private val torManager: TorManager,
    private val context: Context,
    hostUrl: MutableState<String>,
    customUrl: MutableState<String>,
    private val torEnabled: MutableState<Boolean>,
    serverType: MutableIntState,
    kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // The UI state changes first, so the switch moves even when the preferences cannot be
        // written.
        torEnabled.value = enabled
        // apply writes in the background. If prefsRef is unset or cleared, nothing is saved, but
        // connect or disconnect still runs.
        torManager.prefsRef?.get()?.edit()?.putBoolean("tor_enabled", enabled)?.apply()
        if (enabled) torManager.connect(context) else torManager.disconnect(context)
    }
}
