/*
 * Fetches mempool info from a secondary server to borrow its fee histogram when the primary data
 * lacks a usable one. The testNet flag picks the host and is also passed to the client factory. If
 * the secondary reply succeeds and does not itself need histogram fallback, the primary info is
 * kept with only its histogram replaced and marked as from fallback. The result is then mirrored
 * to MempoolCache; otherwise nothing changes.
 */
package app.mempool

import app.cache.MempoolCache
import com.example.mempal.api.MempoolInfo
import com.example.mempal.api.NetworkClient

class FallbackInfoFetcher(
    private val testNet: Boolean,
    private val viewModel: MempoolViewModel,
    private val info: MempoolInfo,
) {

    suspend fun run() {
        val fallbackUrl = if (testNet) {
            "http://mempoolhqx4isw62xs7abwphsq7ldayuidyx2v2oethdhhj6mlo2r6ad.onion/"
        } else {
            "https://mempool.space/"
        }

        // Exceptions from creating the client or making the request propagate to the caller.
        val fallbackClient = NetworkClient.createTestClient(fallbackUrl, testNet)
        val fallbackResponse = fallbackClient.getMempoolInfo()

        if (fallbackResponse.isSuccessful && fallbackResponse.body() != null) {
            val fallbackInfo = fallbackResponse.body()!!
            if (!fallbackInfo.needsHistogramFallback()) {
                viewModel.mempoolInfo.value = info.copy(
                    feeHistogram = fallbackInfo.feeHistogram,
                    histogramFromFallback = true,
                )
                // Mirror the current values into the shared cache
                val blockHeight = viewModel.blockHeight.value
                val blockTimestamp = viewModel.blockTimestamp.value
                val mempoolInfo = viewModel.mempoolInfo.value
                val feeRates = viewModel.feeRates.value
                MempoolCache.blockHeight = blockHeight
                MempoolCache.blockTimestamp = blockTimestamp
                MempoolCache.feeRates = feeRates
                MempoolCache.mempoolInfo = mempoolInfo
            }
        }
    }
}
