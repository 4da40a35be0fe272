/*
 * Loads every dashboard value for a MempoolViewModel in one pass, launching the network requests
 * concurrently in the caller's scope. Values are written to the view model only when the five core
 * requests all succeed; block info is optional and only sets the timestamp. Display state moves
 * from Loading to Ready or Error, and isFetchingInProgress brackets the whole run.
 * hasAttemptedFallback is shared view-model state that, once set, makes every later fetch also run
 * the histogram fallback.
 */
package app.mempool

import app.tor.connection.ConnectionState
import app.tor.connection.TorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

class FetchMempoolData(private val viewModel: MempoolViewModel) {
    suspend fun fetch(scope: CoroutineScope) {
        viewModel._displayState.value = DisplayState.Loading
        viewModel.isFetchingInProgress.value = true
        try {
            // These five independent requests start here and run while the hash-then-block-info
            // chain below completes.
            val blockHeightDeferred = scope.async { FetchBlockHeight()() }
            val mempoolInfoDeferred = scope.async { FetchMempoolInfo()() }
            val feeRatesDeferred = scope.async { FetchFeeRates()() }
            val hashrateInfoDeferred = scope.async { FetchHashrateInfo()() }
            val difficultyInfoDeferred = scope.async { FetchDifficultyAdjustment()() }

            // Fetch latest block hash, then fetch block info
            val blockHashResponse = scope.async { FetchLatestBlockHash()() }.await()
            // A failed hash request or an empty body leaves blockHash null, so no block info is
            // requested and the timestamp keeps its previous value.
            val blockHash = if (blockHashResponse.isSuccessful) blockHashResponse.body() else null
            val blockInfoDeferred = if (blockHash != null) scope.async { FetchBlockInfo(blockHash)() } else null

            val blockHeightResponse = blockHeightDeferred.await()
            val mempoolInfoResponse = mempoolInfoDeferred.await()
            val feeRatesResponse = feeRatesDeferred.await()
            val hashrateInfoResponse = hashrateInfoDeferred.await()
            val difficultyInfoResponse = difficultyInfoDeferred.await()
            val blockInfoResponse = blockInfoDeferred?.await()

            // Block info is left out of this check, so a failed block request on its own never
            // turns the result into an error.
            val allSuccessful = blockHeightResponse.isSuccessful &&
                    mempoolInfoResponse.isSuccessful &&
                    feeRatesResponse.isSuccessful &&
                    hashrateInfoResponse.isSuccessful &&
                    difficultyInfoResponse.isSuccessful

            if (allSuccessful) {
                blockHeightResponse.body()?.let { viewModel.blockHeight.value = it }
                blockInfoResponse?.takeIf { it.isSuccessful }?.body()?.let {
                    viewModel.blockTimestamp.value = it.timestamp
                }
                feeRatesResponse.body()?.let { viewModel.feeRates.value = it }
                hashrateInfoResponse.body()?.let { viewModel.hashrateInfo.value = it }
                difficultyInfoResponse.body()?.let { viewModel.difficultyAdjustment.value = it }

                val mempoolInfo = mempoolInfoResponse.body()
                mempoolInfo?.let {
                    viewModel.mempoolInfo.value = it
                    // Fetch histogram data from the fallback source when the main response lacks it,
                    // or whenever a fallback has been attempted before
                    if (it.needsHistogramFallback() || viewModel.hasAttemptedFallback) {
                        // Nothing in this class clears the flag, so from now on the fallback runs
                        // on every later fetch.
                        viewModel.hasAttemptedFallback = true
                        try {
                            // Allow a longer timeout when Tor is enabled and connected
                            val torManager = TorManager.getInstance()
                            val isTorEnabledAndConnected = torManager.isTorEnabledInPrefs() &&
                                    torManager.state.value == ConnectionState.CONNECTED
                            // That is 30 seconds over Tor and 5 seconds otherwise; a timeout
                            // throws inside the try and is caught below, leaving the main data
                            // already set.
                            val timeout = if (isTorEnabledAndConnected) 30_000L else 5_000L
                            withTimeout(timeout) {
                                FetchHistogramFallback(isTorEnabledAndConnected, viewModel, it)()
                            }
                        } catch (e: Exception) {
                            // Non-critical: the main data is still shown
                            println("Non-critical error fetching fallback data: ${e.message}")
                        }
                    }
                }
                // False marks freshly fetched data rather than cached data.
                viewModel._displayState.value = DisplayState.Ready(false)
            } else {
                viewModel._displayState.value = DisplayState.Error("Failed to fetch data", false)
            }
        } catch (e: Exception) {
            // Any exception from the requests, including one rethrown by await, ends here; this
            // class always passes false for isReconnecting.
            viewModel._displayState.value = DisplayState.Error(e.localizedMessage ?: "Unknown error", false)
        } finally {
            // This runs after success, error and exception alike, so the in-progress flag is reset
            // at the end of every call.
            viewModel.isFetchingInProgress.value = false
        }
    }
}
