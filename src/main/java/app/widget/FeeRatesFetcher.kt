package app.widget

import com.example.mempal.api.MempoolApi

/**
 * Returns the raw getFeeRates response; callers must check success and body.
 */
internal suspend fun FeeRatesFetcher(api: MempoolApi) =
    api.getFeeRates()
