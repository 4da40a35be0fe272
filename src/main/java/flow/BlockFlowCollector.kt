/*
 * Reacts to Tor connection states for the notification service. service.refresh runs only when the
 * state is CONNECTED and Tor is enabled in preferences, and every other state is ignored. Each
 * later CONNECTED emission refreshes again.
 */
package flow

import app.tor.connection.ConnectionState
import app.tor.connection.TorManager
import com.example.mempal.service.NotificationService
import kotlinx.coroutines.flow.FlowCollector

/** Tor state for the notification service: once Tor connects, the monitors restart over it. */
class BlockFlowCollector(
    private val kind: Int,
    private val torManager: TorManager,
    private val service: NotificationService,
) : FlowCollector<ConnectionState> {
    override suspend fun emit(value: ConnectionState) {
        if (value == ConnectionState.CONNECTED && torManager.isTorEnabledInPrefs()) service.refresh(value)
    }
}
