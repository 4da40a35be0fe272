/*
 * Refreshes one block-height widget instance by fetching the chain height and latest block hash in
 * parallel, showing the comma-grouped height, then looking up that block to show how many minutes
 * ago it was mined. A failed height request, or an exception outside the inner try, shows "?" and
 * blanks the time. The finally block pushes the views to AppWidgetManager and removes the widget's
 * entry from BlockHeightWidget.jobs while the coroutine is still active.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.example.mempal.R
import com.example.mempal.api.WidgetNetworkClient
import com.example.mempal.widget.BlockHeightWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import java.util.Locale

internal suspend fun CoroutineScope.WidgetUpdateTask(
    context: Context,
    widget: BlockHeightWidget,
    views: RemoteViews,
    manager: AppWidgetManager,
    appWidgetId: Int
) {
    try {
        val api = WidgetNetworkClient.getMempoolApi(context)

        // Both requests start at once on this scope, so the hash request runs while the height is
        // awaited and handled.
        val heightDeferred = async { api.getBlockHeight() }
        val hashDeferred = async { api.getLatestBlockHash() }

        val heightResponse = heightDeferred.await()
        val height = if (heightResponse.isSuccessful) heightResponse.body() else null

        if (height != null) {
            // The US locale fixes the grouping, so 840123 becomes "840,123" on any device.
            val formatted = String.format(Locale.US, "%,d", height)
            views.setTextViewText(R.id.block_height_text, formatted)

            // An exception here only blanks the time text and keeps the height already set.
            try {
                val hashResponse = hashDeferred.await()
                val hash = if (hashResponse.isSuccessful) hashResponse.body() else null

                if (hash != null) {
                    val blockDeferred = async { api.getBlockInfo(hash) }
                    val blockResponse = blockDeferred.await()
                    if (blockResponse.isSuccessful) {
                        val block = blockResponse.body()
                        if (block != null) {
                            val nowSeconds = System.currentTimeMillis() / 1000
                            // Integer division floors the result, so a block mined 150 seconds ago
                            // shows "2 minutes ago".
                            val minutesAgo = (nowSeconds - block.timestamp) / 60
                            val unit = if (minutesAgo == 1L) "minute" else "minutes"
                            views.setTextViewText(
                                R.id.block_time_text,
                                "$minutesAgo $unit ago"
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                println("Error fetching block timestamp: ${e.message}")
                e.printStackTrace()
                views.setTextViewText(R.id.block_time_text, "")
            }

            // The isActive check stops a cancelled job from pushing views.
            if (currentCoroutineContext().isActive) manager.updateAppWidget(appWidgetId, views)
        } else {
            views.setTextViewText(R.id.block_height_text, "?")
            views.setTextViewText(R.id.block_time_text, "")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        views.setTextViewText(R.id.block_height_text, "?")
        views.setTextViewText(R.id.block_time_text, "")
    } finally {
        if (currentCoroutineContext().isActive) manager.updateAppWidget(appWidgetId, views)
        // The finished job leaves the shared map keyed by widget id only while this coroutine is
        // still active.
        if (currentCoroutineContext().isActive) BlockHeightWidget.jobs.remove(appWidgetId)
    }
}
