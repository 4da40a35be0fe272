package app.mempool

import com.example.mempal.api.NetworkClient

/**
 * Fetches difficulty adjustment data from mempool API
 */
class FetchDifficultyAdjustment {
    /**
     * Uses the shared client. Network errors reach the caller uncaught.
     */
    suspend operator fun invoke() = NetworkClient.mempoolApi.getDifficultyAdjustment()
}
