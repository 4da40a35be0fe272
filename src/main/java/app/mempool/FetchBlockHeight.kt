package app.mempool

import com.example.mempal.api.NetworkClient

/**
 * Fetches current block height from mempool API
 */
class FetchBlockHeight {
    /**
     * Uses the shared client. Network errors reach the caller uncaught.
     */
    suspend operator fun invoke() = NetworkClient.mempoolApi.getBlockHeight()
}
