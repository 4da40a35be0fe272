/*
 * Fetches the latest block hash through the shared mempool API.
 */
package app.mempool

import com.example.mempal.api.NetworkClient
import retrofit2.Response

class LatestBlockHashPoller {

    suspend fun run(): Response<String> = NetworkClient.mempoolApi.getLatestBlockHash()
}
