/*
 * Passes each value of NetworkClient's isInitialized flow to a StateCollector.
 */
package app.mempool

import com.example.mempal.api.NetworkClient

class InitObserver(private val viewModel: MempoolViewModel) {

    suspend fun run() {
        NetworkClient.isInitialized.collect(StateCollector(viewModel, 0))
    }
}
