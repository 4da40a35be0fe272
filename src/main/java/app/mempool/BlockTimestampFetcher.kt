/*
 * Updates the view model's block timestamp by chaining two requests: first the latest block hash,
 * then that block's info. Each request runs under its own timeout, so one run can take up to twice
 * timeoutMillis. On success the timestamp is stored and all four view-model values are copied into
 * MempoolCache. An unsuccessful or empty reply returns without changes, and an exception is only
 * logged.
 */
package app.mempool

import app.cache.MempoolCache
import kotlinx.coroutines.withTimeout

class BlockTimestampFetcher(
    private val timeoutMillis: Long,
    private val viewModel: MempoolViewModel,
) {

    suspend fun run() {
        try {
            val hashResponse = withTimeout(timeoutMillis) {
                LatestBlockHashFetcher().run()
            }
            if (!hashResponse.isSuccessful) return
            val hash = hashResponse.body() ?: return

            val blockResponse = withTimeout(timeoutMillis) {
                BlockInfoFetcher(hash).run()
            }
            if (blockResponse.isSuccessful) {
                blockResponse.body()?.let { block ->
                    viewModel.blockTimestamp.value = block.timestamp
                    // Mirror the current values into the shared cache
                    val blockHeight = viewModel.blockHeight.value
                    // This is read back after the assignment above, so the cache gets the new
                    // timestamp.
                    val blockTimestamp = viewModel.blockTimestamp.value
                    val mempoolInfo = viewModel.mempoolInfo.value
                    val feeRates = viewModel.feeRates.value
                    MempoolCache.blockHeight = blockHeight
                    MempoolCache.blockTimestamp = blockTimestamp
                    MempoolCache.feeRates = feeRates
                    MempoolCache.mempoolInfo = mempoolInfo
                }
            }
        } catch (e: Exception) {
            println("Non-critical error fetching timestamp: ${e.message}")
        }
    }
}
