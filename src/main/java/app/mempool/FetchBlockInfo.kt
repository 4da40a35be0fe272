package app.mempool

import com.example.mempal.api.NetworkClient

/**
 * Fetches block information for a given hash
 */
class FetchBlockInfo(private val hash: String) {
    /**
     * The hash is passed on as given, without any checks here.
     */
    suspend operator fun invoke() = NetworkClient.mempoolApi.getBlockInfo(hash)
}
