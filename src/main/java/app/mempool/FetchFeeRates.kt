package app.mempool

import com.example.mempal.api.NetworkClient

/**
 * Fetches fee rates from mempool API
 */
class FetchFeeRates {
    /**
     * Uses the shared client. Network errors reach the caller uncaught.
     */
    suspend operator fun invoke() = NetworkClient.mempoolApi.getFeeRates()
}
