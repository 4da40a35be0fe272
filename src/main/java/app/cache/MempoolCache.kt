/*
 * Keeps the latest fetched block height, block timestamp, fee rates and mempool info in volatile
 * nullable fields, which stay null until a value is stored.
 */
package app.cache

import com.example.mempal.api.FeeRates
import com.example.mempal.api.MempoolInfo

/** The last values fetched, shared by every view model of the process. */
object MempoolCache {
    @Volatile var blockHeight: Int? = null
    @Volatile var blockTimestamp: Long? = null
    @Volatile var feeRates: FeeRates? = null
    @Volatile var mempoolInfo: MempoolInfo? = null
}
