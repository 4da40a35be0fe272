/*
 * Fetches current fee rates for one fee widget and writes the fastest, half-hour and hour values
 * into its RemoteViews. Each field falls back to "?" when the request fails or returns no body.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.example.mempal.R
import com.example.mempal.api.WidgetNetworkClient
import com.example.mempal.widget.FeeRatesWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

class FeeRatesWidgetUpdater(
    private val context: Context,
    private val widget: FeeRatesWidget,
    private val views: RemoteViews,
    private val appWidgetManager: AppWidgetManager,
    private val widgetId: Int
) {
    suspend fun update(scope: CoroutineScope) {
        try {
            val api = WidgetNetworkClient.getMempoolApi(context)
            // The request is started with async but awaited at once, so it runs in sequence within
            // the given scope.
            val response = scope.async { FeeRatesFetcher(api).fetch() }.await()
            val fees = if (response.isSuccessful) response.body() else null
            if (fees != null) {
                views.setTextViewText(R.id.fastestText, fees.fastestFee.toString())
                views.setTextViewText(R.id.halfHourText, fees.halfHourFee.toString())
                views.setTextViewText(R.id.hourText, fees.hourFee.toString())
                // Only the success path pushes here; the question-mark paths rely on the finally
                // block to reach the screen.
                appWidgetManager.updateAppWidget(widgetId, views)
            } else {
                views.setTextViewText(R.id.fastestText, "?")
                views.setTextViewText(R.id.halfHourText, "?")
                views.setTextViewText(R.id.hourText, "?")
            }
        } catch (e: Exception) {
            // Any exception, including a network failure, is logged and handled like an empty
            // response.
            e.printStackTrace()
            views.setTextViewText(R.id.fastestText, "?")
            views.setTextViewText(R.id.halfHourText, "?")
            views.setTextViewText(R.id.hourText, "?")
        } finally {
            // Runs on success, failure and exception, so the widget is always redrawn and its job
            // entry freed, unless this update was cancelled for a newer one that does both.
            if (currentCoroutineContext().isActive) appWidgetManager.updateAppWidget(widgetId, views)
            if (currentCoroutineContext().isActive) FeeRatesWidget.jobs.remove(widgetId)
        }
    }
}
