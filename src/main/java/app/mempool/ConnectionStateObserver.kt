/*
 * Feeds every state emitted by the TorManager instance's state flow into a StateCollector.
 */
package app.mempool

import app.tor.connection.TorManager

class ConnectionStateObserver(private val viewModel: MempoolViewModel) {

    suspend fun run() {
        val threadGuard = TorManager.getInstance()
        threadGuard.state.collect(StateCollector(viewModel, 1))
    }
}
