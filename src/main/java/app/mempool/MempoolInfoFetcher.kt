/*
 * Requests current mempool info from the shared mempool API client.
 */
package app.mempool

import com.example.mempal.api.MempoolInfo
import com.example.mempal.api.NetworkClient
import retrofit2.Response

class MempoolInfoFetcher {

    suspend fun run(): Response<MempoolInfo> = NetworkClient.mempoolApi.getMempoolInfo()
}
