/*
 * Keeps a fee-rates widget updated with three values. onUpdate sets "..." placeholders, wires the
 * refresh button to a broadcast back to this provider, pushes that state at once, and launches a
 * FeeRatesWidgetUpdater coroutine per widget id. Jobs are stored per id in a companion map and run
 * in a supervisor scope on the IO dispatcher, which is created lazily. onDisabled cancels them
 * only when the block-height, combined-stats and mempool-size providers have no instances left. A
 * refresh tap re-runs onUpdate for all instances, and a second tap within 500 ms opens the main
 * activity.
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
import app.widget.FeeRatesWidgetUpdater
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

class FeeRatesWidget : AppWidgetProvider() {

    companion object {
        /**
         * One job per appWidgetId. Finished jobs remain until replaced by a later update or
         * cleared in onDisabled.
         */
        internal val jobs = mutableMapOf<Int, Job>()
        /**
         * Starts null in each process and is reset in onDisabled, so both onEnabled and onUpdate
         * create it when missing. SupervisorJob means a failing widget job leaves the scope and
         * other jobs running.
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

        val blockHeightWidget = ComponentName(context, BlockHeightWidget::class.java)
        val combinedStatsWidget = ComponentName(context, CombinedStatsWidget::class.java)
        val mempoolSizeWidget = ComponentName(context, MempoolSizeWidget::class.java)

        val remainingBlockHeightWidgetIds = appWidgetManager.getAppWidgetIds(blockHeightWidget)
        val remainingCombinedStatsWidgetIds = appWidgetManager.getAppWidgetIds(combinedStatsWidget)
        val remainingMempoolSizeWidgetIds = appWidgetManager.getAppWidgetIds(mempoolSizeWidget)

        // Reached once the last fee-rates widget is removed. While any of the other three
        // providers still has a widget, nothing is cancelled.
        if (remainingBlockHeightWidgetIds.isEmpty() && remainingCombinedStatsWidgetIds.isEmpty() && remainingMempoolSizeWidgetIds.isEmpty()) {
            UpdateScheduler.getInstance(context).cancelAll()

            // Cancel all jobs
            jobs.values.forEach {
                it.cancel()
            }
            // Emptied after cancellation, so no ids from removed widgets remain.
            jobs.clear()

            // Cancel the scope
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
            val views = RemoteViews(context.packageName, R.layout.widget_fee_rates)

            val intent = Intent(context, FeeRatesWidget::class.java).apply {
                action = "com.example.mempal.REFRESH_FEE_RATES_WIDGET"
            }

            // All instances share this PendingIntent because the request code is 0 and the intent
            // differs only by action.
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)

            // Stops the earlier job for this id before a new one is stored, so at most one launch
            // per id stays active.
            jobs[appWidgetId]?.cancel()

            // Display placeholder text
            views.setTextViewText(R.id.fastestText, "...")
            views.setTextViewText(R.id.halfHourText, "...")
            views.setTextViewText(R.id.hourText, "...")
            // The click action is attached to the views that the updater also receives, so its
            // later pushes keep the button working.
            views.setOnClickPendingIntent(R.id.widget_refresh_button, pendingIntent)

            // Immediately update with placeholder text while waiting for the result
            appWidgetManager.updateAppWidget(appWidgetId, views)

            // Rebuilt here because onUpdate may be called without onEnabled in this process or
            // after onDisabled cleared it.
            if (scope == null) {
                scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            }

            val job = scope!!.launch {
                // The updater gets the supervisorScope, so children it launches there fail without
                // cancelling one another.
                supervisorScope { FeeRatesWidgetUpdater(context, this@FeeRatesWidget, views, appWidgetManager, appWidgetId).update(this) }
            }

            jobs[appWidgetId] = job
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive dispatches the standard widget broadcasts. The custom refresh action
        // falls through to the branch below.
        super.onReceive(context, intent)

        when (intent.action) {
            "com.example.mempal.REFRESH_FEE_RATES_WIDGET" -> {
                // Handle button click; a second tap within 500 ms opens the app instead
                val now = SystemClock.elapsedRealtime()
                // ClickThrottle's timestamp is shared with the other widget classes. Example: a
                // last tap at 2000 ms and this at 2200 gives 200 < 500, so the app opens. At 2700
                // the gap is 700 and the widgets refresh.
                val isDoubleClick = now - ClickThrottle.lastClickTime < 500L
                // Saved before branching, so each tap becomes the reference for the next one
                // whichever branch runs.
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

                val thisWidgetComponentName = ComponentName(context, FeeRatesWidget::class.java)
                // Every fee-rates instance is refreshed, not only the tapped one.
                val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidgetComponentName)

                onUpdate(context, appWidgetManager, appWidgetIds)
            }
        }
    }
}
