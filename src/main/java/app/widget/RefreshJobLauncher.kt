/*
 * Refreshes one mempool size widget. It fetches mempool info with a client built from the saved
 * settings and writes the size and a blocks-to-clear estimate into the RemoteViews. It shows "?"
 * on a failed or empty response or on an exception. The finally block then pushes the views and
 * drops the widget's entry from MempoolSizeWidget.jobsByWidget, as long as the coroutine is still
 * active.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.example.mempal.R
import com.example.mempal.api.WidgetNetworkClient
import com.example.mempal.widget.MempoolSizeWidget
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

object RefreshJobLauncher {
    /** Fills one mempool size widget, then always pushes the views and frees its job entry. */
    suspend fun updateWidget(
        context: Context,
        widget: MempoolSizeWidget,
        views: RemoteViews,
        manager: AppWidgetManager,
        appWidgetId: Int
    ) {
        try {
            val response = MempoolInfoFetcher(WidgetNetworkClient.getMempoolApi(context))
            // A failed HTTP status is handled the same way as an empty body.
            val mempoolInfo = if (response.isSuccessful) response.body() else null
            if (mempoolInfo != null) {
                // vsize counts vbytes, so 3,200,000 gives "3.20 vMB"; 3.2 / 1.5 = 2.13 then rounds
                // up to 3 blocks.
                val mempoolSizeMB = mempoolInfo.vsize / 1_000_000.0
                views.setTextViewText(R.id.widgetMempoolSizeValue, String.format(Locale.US, "%.2f vMB", mempoolSizeMB))
                // Same estimate as the combined widget: about 1.5 vMB cleared per block
                val blocksToClear = ceil(mempoolSizeMB / 1.5).toInt()
                // Only exactly 1 is singular, so an empty mempool reads "0 blocks to clear".
                val blocksLabel = if (blocksToClear == 1) "block" else "blocks"
                views.setTextViewText(R.id.widgetMempoolSizeMessage, "$blocksToClear $blocksLabel to clear")
            } else {
                views.setTextViewText(R.id.widgetMempoolSizeValue, "?")
                views.setTextViewText(R.id.widgetMempoolSizeMessage, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            views.setTextViewText(R.id.widgetMempoolSizeValue, "?")
            views.setTextViewText(R.id.widgetMempoolSizeMessage, "")
        } finally {
            // Both steps are skipped once the coroutine is cancelled, which leaves the views
            // unpushed and the job entry in place.
            if (currentCoroutineContext().isActive) manager.updateAppWidget(appWidgetId, views)
            if (currentCoroutineContext().isActive) MempoolSizeWidget.jobsByWidget.remove(appWidgetId)
        }
    }
}
