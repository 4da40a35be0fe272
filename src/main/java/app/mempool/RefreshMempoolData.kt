package app.mempool

import kotlinx.coroutines.coroutineScope

/**
 * Orchestrator for fetching all mempool-related data in parallel.
 * Manages the overall refresh lifecycle and delegates actual API calls to MempoolFetchJob.
 */
class RefreshMempoolData(private val viewModel: MempoolViewModel) {

    /**
     * Execute a full refresh of all mempool data; the loading flag is cleared when done
     */
    suspend operator fun invoke() {
        try {
            println("Starting parallel API calls...")

            // coroutineScope returns only after every child started by the job finishes; if one
            // child fails, the others are cancelled and the failure is rethrown here.
            coroutineScope { fetchMempool(viewModel) }
        } catch (e: Exception) {
            println("Error refreshing data: ${e.message}")
            e.printStackTrace()
            viewModel.fetchFailed()
        } finally {
            // Runs on success and on failure, so the loading flag never stays set.
            viewModel.isFetchingInProgress.value = false
        }
    }
}
