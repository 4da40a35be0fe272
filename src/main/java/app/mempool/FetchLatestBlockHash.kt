package app.mempool

import com.example.mempal.api.NetworkClient

/**
 * Fetches latest block hash from mempool API
 */
class FetchLatestBlockHash {
    /**
     * Uses the shared client. Network errors reach the caller uncaught.
     */
    suspend operator fun invoke() = NetworkClient.mempoolApi.getLatestBlockHash()
}
