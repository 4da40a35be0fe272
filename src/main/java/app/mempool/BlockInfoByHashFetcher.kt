/*
 * Requests block info for the constructor's hash via the shared mempool API client.
 */
package app.mempool

import com.example.mempal.api.BlockInfo
import com.example.mempal.api.NetworkClient
import retrofit2.Response

class BlockInfoByHashFetcher(private val hash: String) {

    suspend fun run(): Response<BlockInfo> = NetworkClient.mempoolApi.getBlockInfo(hash)
}
