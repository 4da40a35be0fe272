/*
 * Refreshes the view model from the network in one pass. Requests run concurrently as async jobs,
 * each awaited inside its own try so one failure does not stop the rest, and successful bodies are
 * written into the view model. If any request succeeded, the display switches to Ready and the
 * view model's values are copied into MempoolCache. Follow-up jobs are then launched on the same
 * scope without being awaited.
 */
package app.mempool

import app.cache.MempoolCache
import com.example.mempal.api.FeeRates
import com.example.mempal.api.MempoolInfo
import com.example.mempal.api.NetworkClient
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Response

suspend fun CoroutineScope.fetchMempool(viewModel: MempoolViewModel) {
    var fetched = Ref.BooleanRef()
    // Onion routing gets 30 s per request, direct connections 5 s.
    val timeoutMs = if (NetworkClient.isUsingOnion()) 30_000L else 5_000L
    val usingOnion = NetworkClient.isUsingOnion()

    // Over onion, mempool info is requested here with the other two; otherwise it is left to
    // MempoolInfoLoader below.
    if (usingOnion) {
        val bhDef = async { BlockHeightAltWithTimeout(timeoutMs).fetch() }
        val fdDef = async { FeeRatesAltWithTimeout(timeoutMs).fetch() }
        val miDef = async { MempoolInfoWithTimeout(timeoutMs).fetch() }
        try {
            val r = bhDef.await() as Response<Int>
            // A value is stored only for a successful response with a non-null body; an HTTP 404
            // or an empty body leaves both the old value and fetched unchanged.
            if (r.isSuccessful == true) { r.body()?.let { viewModel.blockHeight.value = it; fetched.element = true } }
        } catch (e: Exception) { println("Error fetching block height: ${e.message}") }
        try {
            val r = fdDef.await() as Response<FeeRates>
            if (r.isSuccessful == true) { r.body()?.let { viewModel.feeRates.value = it; fetched.element = true } }
        } catch (e: Exception) { println("Error fetching fee rates: ${e.message}") }
        try {
            val r = miDef.await() as Response<MempoolInfo>
            if (r.isSuccessful == true) { r.body()?.let { viewModel.mempoolInfo.value = it; fetched.element = true } }
        } catch (e: Exception) { println("Error fetching mempool info: ${e.message}") }
    } else {
        val bhDef = async { BlockHeightWithTimeout(timeoutMs).fetch() }
        val fdDef = async { FeeRatesWithTimeout(timeoutMs).fetch() }
        try {
            val r = bhDef.await() as Response<Int>
            if (r.isSuccessful == true) { r.body()?.let { viewModel.blockHeight.value = it; fetched.element = true } }
        } catch (e: Exception) { println("Error fetching block height: ${e.message}") }
        try {
            val r = fdDef.await() as Response<FeeRates>
            if (r.isSuccessful == true) { r.body()?.let { viewModel.feeRates.value = it; fetched.element = true } }
        } catch (e: Exception) { println("Error fetching fee rates: ${e.message}") }
    }

    if (fetched.element == true) {
        viewModel._displayState.value = DisplayState.Ready(false)
        viewModel.hasLoadedInitialData = true
        // The snapshot includes blockTimestamp, which this pass does not request, so the cache
        // gets whatever the view model already held.
        val hMp = viewModel.blockHeight.value as Int?
        val tMp = viewModel.blockTimestamp.value as Long?
        val iMp = viewModel.mempoolInfo.value as MempoolInfo?
        val fMp = viewModel.feeRates.value as FeeRates?
        MempoolCache.blockHeight = hMp
        MempoolCache.blockTimestamp = tMp
        MempoolCache.feeRates = fMp
        MempoolCache.mempoolInfo = iMp
    }

    if (usingOnion) {
        if (viewModel.blockHeight.value != null) { launch { FetchTimestampTask(timeoutMs, viewModel).fetch() } }
    } else {
        launch { MempoolInfoLoader(timeoutMs, viewModel).run() }
        if (viewModel.blockHeight.value != null) { launch { FetchTimestampTask(timeoutMs, viewModel).fetch() } }
    }
}
