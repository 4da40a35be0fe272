package app.mempool

import com.example.mempal.api.MempoolInfo
import com.example.mempal.api.NetworkClient

/**
 * Fetches fee histogram from mempool.space (clearnet or onion) to fill in a missing histogram
 */
class FetchHistogramFallback(
    private val useOnion: Boolean,
    private val viewModel: MempoolViewModel,
    private val mempoolInfo: MempoolInfo
) {
    suspend operator fun invoke() {
        val baseUrl = if (useOnion) {
            "http://mempoolhqx4isw62xs7abwphsq7ldayuidyx2v2oethdhhj6mlo2r6ad.onion/"
        } else {
            "https://mempool.space/"
        }
        // A new client is built on every call for the chosen base URL.
        val clearnetApi = NetworkClient.createTestClient(baseUrl, useOnion)
        val clearnetMempoolResponse = clearnetApi.getMempoolInfo()

        // If the response fails or has no body, nothing is updated. Exceptions from the call reach
        // the caller.
        if (clearnetMempoolResponse.isSuccessful && clearnetMempoolResponse.body() != null) {
            val clearnetMempool = clearnetMempoolResponse.body()!!
            // Only use this response if its own histogram is usable, so one incomplete histogram
            // is never swapped for another.
            if (!clearnetMempool.needsHistogramFallback()) {
                // Update only histogram, keep the rest of the existing info
                val updatedMempoolInfo = mempoolInfo.copy(
                    feeHistogram = clearnetMempool.feeHistogram,
                    histogramFromFallback = true
                )
                viewModel.mempoolInfo.value = updatedMempoolInfo
            }
        }
    }
}
