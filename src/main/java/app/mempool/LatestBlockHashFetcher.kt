/*
 * Requests the latest block hash as a raw String response.
 */
package app.mempool

import com.example.mempal.api.NetworkClient
import retrofit2.Response

class LatestBlockHashFetcher {

    suspend fun run(): Response<String> = NetworkClient.mempoolApi.getLatestBlockHash()
}
