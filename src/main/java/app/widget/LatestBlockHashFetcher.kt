/*
 * Fetches the hash of the latest block through the given MempoolApi.
 */
package app.widget

import com.example.mempal.api.MempoolApi

internal suspend fun LatestBlockHashFetcher(api: MempoolApi) =
    api.getLatestBlockHash()
