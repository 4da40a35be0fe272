/*
 * Holds the dashboard values as state flows and seeds them from MempoolCache so that a screen can
 * show something at once. Construction starts two observers in viewModelScope, and they decide
 * when to load. loadInitialData hands the whole fetch to FetchMempoolData. refreshData sets
 * isFetchingInProgress before it launches RefreshMempoolData, so any later call returns early
 * until that flag is false again.
 */
package app.mempool

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.MempoolCache
import com.example.mempal.api.DifficultyAdjustment
import com.example.mempal.api.HashrateInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The dashboard's data. A new view model starts from the cached values, shown as cached, until
 * its own fetch returns.
 */
class MempoolViewModel : ViewModel() {
    /**
     * Each cached field seeds its flow once, at construction; later writes to the cache do not
     * reach an existing view model.
     */
    val blockHeight = MutableStateFlow(MempoolCache.blockHeight)
    val blockTimestamp = MutableStateFlow(MempoolCache.blockTimestamp)
    val feeRates = MutableStateFlow(MempoolCache.feeRates)
    val mempoolInfo = MutableStateFlow(MempoolCache.mempoolInfo)
    /**
     * Hashrate and difficulty have no cached copy, so they always start null.
     */
    val hashrateInfo = MutableStateFlow<HashrateInfo?>(null)
    val difficultyAdjustment = MutableStateFlow<DifficultyAdjustment?>(null)

    /**
     * A cached height, fee rates or mempool info each start the state as Ready(true); a cached
     * timestamp alone does not. With none of the three cached, the state starts as Loading.
     */
    val _displayState = MutableStateFlow(
        if (blockHeight.value != null || feeRates.value != null || mempoolInfo.value != null) DisplayState.Ready(true)
        else DisplayState.Loading
    )
    val isFetchingInProgress = MutableStateFlow(false)
    var hasAttemptedFallback = false
    /**
     * StateCollector kind 0 sets this flag before it loads, so the first ready signal triggers
     * only one load.
     */
    var hasLoadedInitialData = false

    /**
     * Both observers run in viewModelScope, so they are cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch { InitObserver(this@MempoolViewModel).run() }
        viewModelScope.launch { ConnectionStateObserver(this@MempoolViewModel).run() }
    }

    /** Fetches every value at once, from Loading to Ready or Error. */
    fun loadInitialData() {
        viewModelScope.launch { FetchMempoolData(this@MempoolViewModel).fetch(viewModelScope) }
    }

    /** Refreshes the values in parallel, each request with its own timeout; skipped while a fetch runs. */
    fun refreshData() {
        // The flag is set before the launch, so a second call made right after the first returns
        // without starting another refresh.
        if (isFetchingInProgress.value) return
        isFetchingInProgress.value = true
        viewModelScope.launch { RefreshMempoolData(this@MempoolViewModel)() }
    }

    /**
     * Replaces any current state, including Ready built from cached values, with a fixed error
     * message; the value flows keep what they hold.
     */
    fun fetchFailed() {
        _displayState.value = DisplayState.Error("Failed to fetch data", false)
    }
}
