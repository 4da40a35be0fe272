package app.mempool

import com.example.mempal.api.NetworkClient

/**
 * Fetches current mempool info from mempool API
 */
class FetchMempoolInfo {
    /**
     * Uses the shared client, unlike the fallback's per-call client.
     */
    suspend operator fun invoke() = NetworkClient.mempoolApi.getMempoolInfo()
}
