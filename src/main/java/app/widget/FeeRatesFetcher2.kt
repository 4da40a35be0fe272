/*
 * Wraps the fee-rate request so that updaters can run it as one suspending call.
 */
package app.widget

import com.example.mempal.api.FeeRates
import com.example.mempal.api.MempoolApi
import retrofit2.Response

class FeeRatesFetcher(private val api: MempoolApi) {
    suspend fun fetch(): Response<FeeRates> = api.getFeeRates()
}
