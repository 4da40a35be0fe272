/*
 * Loads the current block height by calling the given MempoolApi.
 */
package app.widget

import com.example.mempal.api.MempoolApi

internal suspend fun BlockHeightLoader(api: MempoolApi) =
    api.getBlockHeight()
