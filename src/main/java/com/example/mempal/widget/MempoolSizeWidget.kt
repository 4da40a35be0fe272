/*
 * Runs a home-screen widget whose layout shows a mempool size value and message. onUpdate draws a
 * placeholder on each widget, attaches a tap broadcast, and starts one refresh coroutine per
 * widget id in a shared IO scope. It cancels that widget's earlier job first. onReceive treats two
 * taps less than 500 ms apart as a request to open MainActivity, and a single tap as a manual
 * refresh. The companion's job map and scope are shared by every provider instance. onDisabled
 * tears them down only when no block height, combined stats or fee rate widget remains.
 */
package com.example.mempal.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.widget.RemoteViews
import app.util.ClickThrottle
import app.util.UpdateScheduler
import app.widget.RefreshJobLauncher
import app.widget.WidgetRefresher
import com.example.mempal.MainActivity
import com.example.mempal.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MempoolSizeWidget : AppWidgetProvider() {

    /**
     * Jobs keyed by widget id so each widget has its own job.
     */
    companion object {
        /**
         * Maps each app widget id to its latest refresh job. onUpdate replaces an entry on every
         * update, and onDisabled cancels and clears all of them. A job that finishes stays in the
         * map.
         */
        @JvmField
        val jobsByWidget = LinkedHashMap<Int, Job>()

        /** Shared CoroutineScope lives as long as there are active widgets. */
        @JvmField
        var scope: CoroutineScope? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Lets the base class send the standard widget actions to onUpdate, onEnabled and
        // onDisabled before the custom action is checked.
        super.onReceive(context, intent)
        // This is the action of the click broadcast that onUpdate attaches to the widget's click
        // area.
        if (intent.action == "com.example.mempal.REFRESH_MEMPOOL_SIZE_WIDGET") {
            val currentTime = SystemClock.elapsedRealtime()
            // The previous tap time lives in ClickThrottle, so it survives between broadcasts. For
            // example, a last click at 10,000 ms and a tap at 10,300 ms gives 300 < 500, so the
            // app opens.
            val isClick = (currentTime - ClickThrottle.lastClickTime < 500L)
            // The time is stored on every tap, so a third quick tap is measured against the second
            // and opens the app again.
            ClickThrottle.lastClickTime = currentTime
            
            if (isClick) {
                // Second tap: open app.
                val launchIntent = Intent(context, MainActivity::class.java).apply {
                    // NEW_TASK is required to start an activity from a non-activity context.
                    // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity instead of
                    // stacking a new one.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    action = Intent.ACTION_MAIN
                    addCategory(Intent.CATEGORY_LAUNCHER)
                }
                val pending = PendingIntent.getActivity(
                    context, 0, launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                pending.send()
            } else {
                // First tap: refresh only (do not open app).
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // Refreshes every placed instance of this widget, not only the tapped one, by
                // calling onUpdate with all ids.
                val widgetName = ComponentName(context, MempoolSizeWidget::class.java)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(widgetName)
                onUpdate(context, appWidgetManager, appWidgetIds)
            }
        }
    }
    
    /**
     * Runs when the first instance of this widget is placed. SupervisorJob keeps one failing
     * widget job from cancelling the others.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // Create the scope lazily when first widget is added
        if (scope == null) {
            scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        }
        WidgetRefresher.refresh(context)
    }
    
    /**
     * Runs when the last instance of this widget type is removed. Shared work stops only if none
     * of the three other widget types is still placed.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val blk = ComponentName(context, BlockHeightWidget::class.java)
        val comb = ComponentName(context, CombinedStatsWidget::class.java)
        val fee = ComponentName(context, FeeRatesWidget::class.java)
        if (appWidgetManager.getAppWidgetIds(blk).isEmpty() &&
            appWidgetManager.getAppWidgetIds(comb).isEmpty() &&
            appWidgetManager.getAppWidgetIds(fee).isEmpty()) {
            // Order is scheduler, then jobs, then scope. Nulling the scope lets onEnabled or
            // onUpdate build a fresh one, since a cancelled scope cannot run new coroutines.
            UpdateScheduler.getInstance(context).cancelAll()
            jobsByWidget.values.forEach { it.cancel() }
            jobsByWidget.clear()
            scope?.cancel()
            scope = null
        }
    }
    
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each id gets its own views and job. An empty array draws nothing and launches nothing.
        for (appWidgetId in appWidgetIds) {
            // Show "..." immediately, then update data in background
            val views = RemoteViews(context.packageName, R.layout.widget_mempool_size).apply {
                // Set click listener
                val intent = Intent(context, MempoolSizeWidget::class.java).apply {
                    action = "com.example.mempal.REFRESH_MEMPOOL_SIZE_WIDGET"
                }
                // Every widget uses request code 0 and an identical intent, so all ids share one
                // PendingIntent. That is fine because onReceive refreshes all placed widgets
                // anyway.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // Cancel job only for this widget when we start a new update
                jobsByWidget[appWidgetId]?.cancel()
                // The placeholder stays until the background update replaces it, and the message
                // line is emptied.
                setTextViewText(R.id.widgetMempoolSizeValue, "...")
                setTextViewText(R.id.widgetMempoolSizeMessage, "")
                setOnClickPendingIntent(R.id.widgetMempoolSizeClickArea, pendingIntent)
            }
            
            // Update widget immediately with "..."
            appWidgetManager.updateAppWidget(appWidgetId, views)
            
            // Run the refresh on a background thread (one job per widget)
            val currentScope = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.IO).also { scope = it }
            // Stores the new job in place of the one cancelled above. The same views object is
            // passed on with the manager and id.
            jobsByWidget[appWidgetId] = currentScope.launch {
                RefreshJobLauncher.updateWidget(
                    context,
                    this@MempoolSizeWidget,
                    views,
                    appWidgetManager,
                    appWidgetId
                )
            }
        }
    }
}
