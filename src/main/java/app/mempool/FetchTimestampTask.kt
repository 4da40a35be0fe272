package app.mempool

import cache.MempoolCache
import com.example.mempal.api.NetworkClient
import kotlinx.coroutines.withTimeout

class FetchTimestampTask(
    private val timeoutMillis: Long,
    private val state: MempoolViewModel,
) {
    suspend fun fetch() {
        try {
            // Each request gets its own timeout, so 5000 ms can add up to 10000 ms overall.
            val tipResponse = withTimeout(timeoutMillis) { NetworkClient.mempoolApi.getBlockTipHash() }
            // A failed status or null tip body returns without touching the cache.
            if (!tipResponse.isSuccessful) return
            val tipHash = tipResponse.body() ?: return
            val blockResponse = withTimeout(timeoutMillis) { NetworkClient.mempoolApi.getBlockInfo(tipHash) }
            if (blockResponse.isSuccessful) {
                val info = blockResponse.body()
                if (info != null) {
                    val ts = info.timestamp
                    state.blockTimestamp.f(ts)
                    // The four cache fields are written only once a block info body arrives.
                    MempoolCache.blockHeight = state.blockHeight.d()
                    MempoolCache.blockTimestamp = state.blockTimestamp.d()
                    MempoolCache.feeRates = state.feeRates.d()
                    MempoolCache.mempoolInfo = state.mempoolInfo.d()
                }
            }
        } catch (e: Exception) {
            println("Non-critical error fetching timestamp: ${e.message}")
        }
    }
}
