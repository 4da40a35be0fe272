/*
 * Turns values from two flows, chosen by kind, into full loads on the view model. Any other value
 * or kind is ignored.
 */
package app.mempool

import app.tor.connection.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the data once the network client is ready (kind 0), and loads it all again when Tor
 * connects (kind 1), as a load through the closed proxy before then has failed.
 */
class StateCollector(private val viewModel: MempoolViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when {
            // Kind 0 acts only on true, and only once: the flag is set before the load starts, so
            // later true values do nothing.
            kind == 0 && value == true && !viewModel.hasLoadedInitialData -> {
                viewModel.hasLoadedInitialData = true
                viewModel.loadInitialData()
            }
            // Kind 1 has no once-only flag, so every CONNECTED value, including each reconnect,
            // fetches everything again.
            kind == 1 && value == ConnectionState.CONNECTED -> viewModel.loadInitialData()
        }
    }
}
