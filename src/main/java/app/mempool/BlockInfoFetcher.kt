/*
 * Fetches block info for one block hash, returning the raw Retrofit response.
 */
package app.mempool

import com.example.mempal.api.BlockInfo
import com.example.mempal.api.NetworkClient
import retrofit2.Response

class BlockInfoFetcher(private val hash: String) {

    suspend fun run(): Response<BlockInfo> = NetworkClient.mempoolApi.getBlockInfo(hash)
}
