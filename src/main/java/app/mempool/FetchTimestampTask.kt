/*
 * Looks up the chain tip's hash, then that block's info, and stores its timestamp in the view
 * model before copying four view-model values into MempoolCache. Each of the two requests gets its
 * own timeoutMillis limit.
 */
package app.mempool

import app.cache.MempoolCache
import com.example.mempal.api.NetworkClient
import kotlinx.coroutines.withTimeout

class FetchTimestampTask(
    private val timeoutMillis: Long,
    private val state: MempoolViewModel,
) {
    suspend fun fetch() {
        try {
            val tipResponse = withTimeout(timeoutMillis) { NetworkClient.mempoolApi.getLatestBlockHash() }
            // An unsuccessful or empty tip response ends the fetch silently, leaving state and
            // cache unchanged.
            if (!tipResponse.isSuccessful) return
            val tipHash = tipResponse.body() ?: return
            val blockResponse = withTimeout(timeoutMillis) { NetworkClient.mempoolApi.getBlockInfo(tipHash) }
            if (blockResponse.isSuccessful) {
                val info = blockResponse.body()
                if (info != null) {
                    val ts = info.timestamp
                    state.blockTimestamp.value = ts
                    MempoolCache.blockHeight = state.blockHeight.value
                    MempoolCache.blockTimestamp = state.blockTimestamp.value
                    MempoolCache.feeRates = state.feeRates.value
                    MempoolCache.mempoolInfo = state.mempoolInfo.value
                }
            }
        } catch (e: Exception) {
            // Exceptions, including timeouts, are only printed here and not rethrown.
            println("Non-critical error fetching timestamp: ${e.message}")
        }
    }
}
