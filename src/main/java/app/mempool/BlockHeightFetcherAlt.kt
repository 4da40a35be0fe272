/*
 * Calls the mempool API for block height, with no time limit.
 */
package app.mempool

import com.example.mempal.api.NetworkClient

class BlockHeightFetcherAlt {
    suspend fun fetch() = NetworkClient.mempoolApi.getBlockHeight()
}
