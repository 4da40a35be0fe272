/*
 * Keeps a block-height home-screen widget updated. Each onUpdate pass paints a "..." placeholder,
 * points the refresh button at a broadcast back to this provider, and launches a coroutine per
 * widget id to fill in the value. Jobs are tracked per id in a companion map and run in a shared
 * scope on the IO dispatcher. That scope is built lazily and is torn down in onDisabled only once
 * the other three providers have no widgets left. A refresh tap re-runs onUpdate for every
 * instance, and a second tap within 500 ms opens the main activity instead.
 */
package com.example.mempal.widget

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.widget.RemoteViews
import app.widget.WidgetRefresher
import app.widget.WidgetUpdateTask as updateBlockHeightWidget
import com.example.mempal.MainActivity
import com.example.mempal.R
import app.util.ClickThrottle
import app.util.UpdateScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class BlockHeightWidget : AppWidgetProvider() {

    companion object {
        /**
         * Maps each appWidgetId to its latest update job. Entries stay after a job finishes and
         * are replaced on the next update for that id or cleared in onDisabled.
         */
        internal val jobs = mutableMapOf<Int, Job>()
        /**
         * Null in a fresh process and after onDisabled, so every path that launches work recreates
         * it first. The SupervisorJob keeps one widget's failed job from cancelling the others.
         */
        private var scope: CoroutineScope? = null
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        if (scope == null) {
            scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        }

        WidgetRefresher.refresh(context)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)

        val appWidgetManager = AppWidgetManager.getInstance(context)

        val mempoolSizeWidget = ComponentName(context, MempoolSizeWidget::class.java)
        val combinedStatsWidget = ComponentName(context, CombinedStatsWidget::class.java)
        val feeRatesWidget = ComponentName(context, FeeRatesWidget::class.java)

        val remainingMempoolSizeWidgetIds = appWidgetManager.getAppWidgetIds(mempoolSizeWidget)
        val remainingCombinedStatsWidgetIds = appWidgetManager.getAppWidgetIds(combinedStatsWidget)
        val remainingFeeRatesWidgetIds = appWidgetManager.getAppWidgetIds(feeRatesWidget)

        // The framework calls onDisabled after the last block-height widget is gone, so only the
        // other three providers are checked. While any of them still has an instance, the
        // scheduler, jobs and scope are left running.
        if (
            remainingMempoolSizeWidgetIds.isEmpty() &&
            remainingCombinedStatsWidgetIds.isEmpty() &&
            remainingFeeRatesWidgetIds.isEmpty()
        ) {
            UpdateScheduler.getInstance(context).cancelAll()

            // Cancel all running coroutine jobs
            jobs.values.forEach {
                it.cancel()
            }
            jobs.clear()

            // Cancel the coroutine scope
            scope?.cancel()
            scope = null
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        appWidgetIds.forEach { appWidgetId ->
            val views = RemoteViews(context.packageName, R.layout.widget_block_height)

            val intent = Intent(context, BlockHeightWidget::class.java).apply {
                action = "com.example.mempal.REFRESH_BLOCK_HEIGHT_WIDGET"
            }

            // Request code 0 with no extras means every instance shares one PendingIntent.
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)

            // Cancelling the previous job for this id keeps only the newest launch for it active.
            jobs[appWidgetId]?.cancel()

            // Display placeholder text
            views.setTextViewText(R.id.block_height_text, "...")
            views.setTextViewText(R.id.block_time_text, "")
            views.setOnClickPendingIntent(R.id.widget_refresh_button, pendingIntent)

            // Immediately update with placeholder text while waiting for the block height result
            appWidgetManager.updateAppWidget(appWidgetId, views)

            // onUpdate can arrive without onEnabled having run in this process, so the scope is
            // rebuilt here as well.
            if (scope == null) {
                scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            }

            // Launch the update coroutine for this widget
            val job = scope!!.launch {
                // The same RemoteViews, already carrying the click handler, is handed to the task.
                // supervisorScope lets children it starts fail without cancelling each other.
                supervisorScope { updateBlockHeightWidget(context, this@BlockHeightWidget, views, appWidgetManager, appWidgetId) }
            }

            jobs[appWidgetId] = job
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive routes the standard widget broadcasts to onUpdate, onEnabled and
        // onDisabled. The custom refresh action has no effect there and is handled below.
        super.onReceive(context, intent)

        when (intent.action) {
            "com.example.mempal.REFRESH_BLOCK_HEIGHT_WIDGET" -> {
                // Handle button click; a second tap within 500 ms opens the app instead
                val now = SystemClock.elapsedRealtime()
                // The timestamp lives in ClickThrottle and is also read by the other widget
                // classes, so taps on different widgets are measured against each other. Example:
                // a last tap at 10000 ms and this one at 10300 gives 300 < 500, which opens the
                // app. A tap at 10600 gives 600 and refreshes.
                val isDoubleClick = now - ClickThrottle.lastClickTime < 500L
                // Stored before branching, so every tap, including one that opened the app,
                // becomes the reference for the next.
                ClickThrottle.lastClickTime = now

                if (isDoubleClick) {
                    val i = Intent(context, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                        action = Intent.ACTION_MAIN
                        addCategory(Intent.CATEGORY_LAUNCHER)
                    }

                    PendingIntent.getActivity(context, 0, i, FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE).send()

                    return
                }

                val appWidgetManager = AppWidgetManager.getInstance(context)

                val thisWidgetComponentName = ComponentName(context, BlockHeightWidget::class.java)
                // Every instance of this provider is refreshed, not only the one tapped.
                val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidgetComponentName)

                onUpdate(context, appWidgetManager, appWidgetIds)
            }
        }
    }
}
