/*
 * Fetches mempool info, throwing TimeoutCancellationException if the call exceeds timeoutMillis
 * milliseconds.
 */
package app.mempool

import com.example.mempal.api.NetworkClient
import kotlinx.coroutines.withTimeout

class MempoolInfoWithTimeout(private val timeoutMillis: Long) {
    suspend fun fetch() = withTimeout(timeoutMillis) { NetworkClient.mempoolApi.getMempoolInfo() }
}
