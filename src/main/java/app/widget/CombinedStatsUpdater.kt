/*
 * Refreshes one home-screen widget with block height, mempool size and fee rates from the mempool
 * API, writing into a shared RemoteViews that is pushed through AppWidgetManager. update wraps
 * fetchAndRender, which starts the requests concurrently in the caller's scope, renders the
 * results, and falls back to placeholder text on failure. Pushing the views and freeing the
 * widget's entry in CombinedStatsWidget.jobs happen only while the coroutine is still active, so a
 * cancelled run leaves both to whoever cancelled it.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.example.mempal.R
import com.example.mempal.api.WidgetNetworkClient
import com.example.mempal.widget.CombinedStatsWidget
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

class CombinedStatsUpdater(
    private val context: Context,
    private val views: RemoteViews,
    private val appWidgetManager: AppWidgetManager,
    private val widgetId: Int,
    private val widget: CombinedStatsWidget
) {
    suspend fun update(scope: CoroutineScope) {
        try {
            fetchAndRender(scope)
        } catch (e: Exception) {
            println("Error fetching widget data: ${e.message}")
            with(CombinedStatsWidget) { widget.setPlaceholderText(views) }
        } finally {
            // The views are pushed here even when fetchAndRender already pushed them, so
            // placeholder text set on a failure also reaches the screen.
            if (currentCoroutineContext().isActive) appWidgetManager.updateAppWidget(widgetId, views)
            if (currentCoroutineContext().isActive) CombinedStatsWidget.jobs.remove(widgetId)
        }
    }

    private suspend fun fetchAndRender(scope: CoroutineScope) {
        val api = WidgetNetworkClient.getMempoolApi(context)

        // All four requests start at once, so the total wait is about that of the slowest one; the
        // block hash is awaited later because it only feeds the optional block-age line.
        val blockHeightDeferred = scope.async { api.getBlockHeight() }
        val blockHashDeferred = scope.async { api.getLatestBlockHash() }
        val mempoolInfoDeferred = scope.async { api.getMempoolInfo() }
        val feeRatesDeferred = scope.async { FeeRatesFetcher(api).fetch() }

        try {
            val blockHeightResponse = blockHeightDeferred.await()
            val mempoolInfoResponse = mempoolInfoDeferred.await()
            val feeRatesResponse = feeRatesDeferred.await()

            val blockHeight = blockHeightResponse.body()
            val mempoolInfo = mempoolInfoResponse.body()
            val feeRates = feeRatesResponse.body()

            // A failed status or a missing body in any of the three required responses shows
            // placeholders instead of a partial render.
            if (!blockHeightResponse.isSuccessful || !mempoolInfoResponse.isSuccessful || !feeRatesResponse.isSuccessful ||
                blockHeight == null || mempoolInfo == null || feeRates == null) {
                with(CombinedStatsWidget) { widget.setPlaceholderText(views) }
                return
            }

            // Example: a height of 840000 renders as 840,000, because Locale.US fixes the comma
            // grouping.
            views.setTextViewText(R.id.widget_block_height_text, String.format(Locale.US, "%,d", blockHeight))
            val mempoolSizeMB = mempoolInfo.vsize / 1_000_000.0
            views.setTextViewText(R.id.widget_mempool_size_text, String.format(Locale.US, "%.2f vMB", mempoolSizeMB))
            // Estimate assumes about 1.5 vMB of mempool is cleared per block
            val blocksToClear = ceil(mempoolSizeMB / 1.5).toInt()
            val blocksLabel = if (blocksToClear == 1) "block" else "blocks"
            views.setTextViewText(R.id.widget_mempool_size_detail_text, "$blocksToClear $blocksLabel to clear")
            views.setTextViewText(R.id.widget_next_block_median_fee_text, "${feeRates.fastestFee} ")
            views.setTextViewText(R.id.widget_high_priority_fee_text, "${feeRates.halfHourFee} ")
            views.setTextViewText(R.id.widget_mid_priority_fee_text, "${feeRates.hourFee} ")

            try {
                val latestBlockHashResponse = blockHashDeferred.await()
                val latestBlockHash = if (latestBlockHashResponse.isSuccessful) latestBlockHashResponse.body() else null

                if (latestBlockHash != null) {
                    // Block info needs the hash, so this request runs only after the hash has
                    // arrived.
                    val blockInfoResponse = api.getBlockInfo(latestBlockHash)
                    val blockInfo = if (blockInfoResponse.isSuccessful) blockInfoResponse.body() else null

                    if (blockInfo != null) {
                        val nowInSeconds = System.currentTimeMillis() / 1000
                        // Integer division gives whole minutes: a block 150 seconds old shows as 2
                        // minutes ago.
                        val ageInMinutes = (nowInSeconds - blockInfo.timestamp) / 60
                        val minuteLabel = if (ageInMinutes == 1L) "minute" else "minutes"
                        views.setTextViewText(R.id.widget_block_height_timestamp_text, "$ageInMinutes $minuteLabel ago")
                    }
                }
            } catch (e: Exception) {
                // A failure here blanks only the age text, and the rest of the render still goes
                // out.
                views.setTextViewText(R.id.widget_block_height_timestamp_text, "")
            }

            if (currentCoroutineContext().isActive) appWidgetManager.updateAppWidget(widgetId, views)

        } catch (e: Exception) {
            println("Error processing API responses: ${e.message}")
            with(CombinedStatsWidget) { widget.setPlaceholderText(views) }
        }
    }
}
