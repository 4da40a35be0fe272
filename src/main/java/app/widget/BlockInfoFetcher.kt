/*
 * Requests details of the block with the given hash from MempoolApi.
 */
package app.widget

import com.example.mempal.api.MempoolApi

internal suspend fun BlockInfoFetcher(api: MempoolApi, blockHash: String) =
    api.getBlockInfo(blockHash)
