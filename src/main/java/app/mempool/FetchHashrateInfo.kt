package app.mempool

import com.example.mempal.api.NetworkClient

/**
 * Fetches hashrate information from mempool API
 */
class FetchHashrateInfo {
    /**
     * Uses the shared client. Network errors reach the caller uncaught.
     */
    suspend operator fun invoke() = NetworkClient.mempoolApi.getHashrateInfo()
}
