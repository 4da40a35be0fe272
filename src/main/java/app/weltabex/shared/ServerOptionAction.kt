/*
 * Callback for the default-server option: it selects preset 0 and turns Tor off.
 */
package app.weltabex.shared

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.tor.connection.TorManager

/**
 * Choosing the default server: preset 0, and Tor off if it was on. Same body as
 * app.dashboard.SettingsAction kind 2.
 */
@Suppress("UNUSED_PARAMETER")
class ServerOptionAction(
    kind: Int,
    private val torManager: TorManager,
    private val context: Context,
    private val serverType: MutableIntState,
    private val torEnabled: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Preset 0 is set even when Tor was already off.
        serverType.intValue = 0
        // Reads the saved preference, not torEnabled, so the two can disagree; the disconnect and
        // the state reset happen only when the preference is on.
        if (torManager.isTorEnabledInPrefs()) {
            torManager.disconnect(context)
            torEnabled.value = false
        }
    }
}
