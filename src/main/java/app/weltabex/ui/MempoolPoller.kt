package app.weltabex.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.mempool.MempoolViewModel
import com.example.mempal.api.NetworkClient
import kotlinx.coroutines.delay

// Loads the initial data and then refreshes it on an interval while the selected index is 0
class MempoolPoller(
    private val viewModel: MempoolViewModel,
    private val label: MutableIntState,
    private val pollingState: MutableState<Boolean>,
) {
    // Runs the polling loop, refreshing the view model data every five minutes
    suspend operator fun invoke() {
        // Load the initial data once, as soon as the network client is ready
        if (label.intValue == 0) {
            // The initial load runs only once per view model, and is skipped until the network
            // client reports ready. If skipped, it waits for a later call.
            if (!viewModel.hasLoadedInitialData && NetworkClient.isInitialized.value) {
                viewModel.loadInitialData()
                viewModel.hasLoadedInitialData = true
            }
        }
        if (label.intValue != 0) {
            return
        }
        // The first refresh comes five minutes after start. The loop never exits by itself, so
        // only cancelling the coroutine stops it.
        delay(300_000)
        // Refresh every 5 minutes while polling is enabled
        while (true) {
            if (pollingState.value) {
                viewModel.refreshData()
            }
            delay(300_000)
        }
    }
}
