/*
 * Tests a server URL with a throwaway client on the IO dispatcher.
 */
package app.weltabex.ui

import app.tor.connection.TorManager
import com.example.mempal.api.NetworkClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Whether the server at [url] answers its API (the block height), over Tor when Tor is enabled;
 * false when it does not answer.
 */
internal suspend fun checkUrlReachable(torManager: TorManager, url: String): Boolean? = withContext(Dispatchers.IO) {
    try {
        // isSuccessful is true only for a 2xx response; any other status gives false without
        // throwing.
        NetworkClient.createTestClient(url, torManager.isTorEnabledInPrefs()).getBlockHeight().isSuccessful
    } catch (e: Exception) {
        // Any exception, such as a timeout or a malformed URL, also gives false, so every path
        // returns a non-null value.
        false
    }
}
