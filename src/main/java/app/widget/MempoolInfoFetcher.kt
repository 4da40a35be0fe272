/*
 * Fetches current mempool statistics through the given MempoolApi client.
 */
package app.widget

import com.example.mempal.api.MempoolApi

internal suspend fun MempoolInfoFetcher(api: MempoolApi) =
    api.getMempoolInfo()
