/*
 * Loads mempool info into the view model and, when needed, patches its fee histogram from a
 * secondary server. The primary request runs under timeoutMillis, and a failed or empty reply
 * returns without changing anything. The fallback step has its own timeout and catch, so a failure
 * there still leaves the primary info in place.
 */
package app.mempool

import app.tor.connection.ConnectionState
import app.tor.connection.TorManager
import kotlinx.coroutines.withTimeout

class MempoolInfoLoader(
    private val timeoutMillis: Long,
    private val viewModel: MempoolViewModel,
) {

    suspend fun run() {
        try {
            val response = withTimeout(timeoutMillis) {
                MempoolInfoFetcher().run()
            }
            if (!response.isSuccessful) return
            val info = response.body() ?: return
            viewModel.mempoolInfo.value = info

            // Once set, hasAttemptedFallback stays true, so every later load also queries the fallback.
            if (info.needsHistogramFallback() || viewModel.hasAttemptedFallback) {
                viewModel.hasAttemptedFallback = true
                try {
                    val threadGuard = TorManager.getInstance()
                    val torReady = threadGuard.isTorEnabledInPrefs() &&
                        threadGuard.state.value == ConnectionState.CONNECTED
                    // For example, Tor enabled in prefs but not yet CONNECTED gives a 5_000 ms
                    // limit and the non-onion host.
                    val timeout = if (torReady) 30_000L else 5_000L
                    withTimeout(timeout) {
                        FallbackInfoFetcher(torReady, viewModel, info).run()
                    }
                } catch (e: Exception) {
                    println("Non-critical error fetching fallback data: ${e.message}")
                }
            }
        } catch (e: Exception) {
            println("Non-critical error fetching mempool info: ${e.message}")
        }
    }
}
