/*
 * Keeps a combined-stats widget updated with block height, mempool size and three fee fields.
 * onUpdate shows "..." in each field, points the refresh button at a broadcast to this provider,
 * and then launches a CombinedStatsUpdater coroutine per widget id. The jobs map and the lazily
 * built IO-dispatcher scope belong to this companion, apart from the other providers' copies. They
 * are cancelled in onDisabled only when none of the other three providers has a widget left. A
 * refresh tap updates every instance, while a second tap within 500 ms opens the main activity.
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
import app.widget.CombinedStatsUpdater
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

class CombinedStatsWidget : AppWidgetProvider() {

    companion object {
        /**
         * Latest update job per appWidgetId. A new update for an id cancels and replaces its
         * entry.
         */
        internal val jobs = mutableMapOf<Int, Job>()
        /**
         * Created on demand in onEnabled or onUpdate and set back to null in onDisabled. The
         * SupervisorJob stops one widget's failure from cancelling jobs for the other ids.
         */
        private var scope: CoroutineScope? = null

        // Shows "?" in every field of the widget
        @JvmStatic
        fun CombinedStatsWidget.setPlaceholderText(views: RemoteViews) = with(views) {
            setTextViewText(R.id.widget_block_height_text, "?")
            setTextViewText(R.id.widget_block_height_timestamp_text, "")

            setTextViewText(R.id.widget_mempool_size_text, "?")
            setTextViewText(R.id.widget_mempool_size_detail_text, "")
            setTextViewText(R.id.widget_next_block_median_fee_text, "?")
            setTextViewText(R.id.widget_high_priority_fee_text, "?")
            setTextViewText(R.id.widget_mid_priority_fee_text, "?")
        }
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

        val blockHeightWidgetComponentName = ComponentName(context, BlockHeightWidget::class.java)
        val mempoolSizeWidgetComponentName = ComponentName(context, MempoolSizeWidget::class.java)
        val feeRatesWidgetComponentName = ComponentName(context, FeeRatesWidget::class.java)

        val remainingBlockHeightWidgetIds = appWidgetManager.getAppWidgetIds(blockHeightWidgetComponentName)
        val remainingMempoolSizeWidgetIds = appWidgetManager.getAppWidgetIds(mempoolSizeWidgetComponentName)
        val remainingFeeRatesWidgetIds = appWidgetManager.getAppWidgetIds(feeRatesWidgetComponentName)

        // Runs after the last combined-stats widget is removed. Cleanup waits until the
        // block-height, mempool-size and fee-rates providers also report no instances.
        if (
            remainingBlockHeightWidgetIds.isEmpty() &&
            remainingMempoolSizeWidgetIds.isEmpty() &&
            remainingFeeRatesWidgetIds.isEmpty()
        ) {
            UpdateScheduler.getInstance(context).cancelAll()

            // Cancel all jobs
            jobs.values.forEach {
                it.cancel()
            }
            // Clearing after cancelling drops every id, so a widget added later starts with no
            // stale job entry.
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
            val views = RemoteViews(context.packageName, R.layout.widget_combined_stats)

            val intent = Intent(context, CombinedStatsWidget::class.java).apply {
                action = "com.example.mempal.REFRESH_COMBINED_WIDGET"
            }

            // With request code 0 and an intent carrying only the action, all instances share this
            // PendingIntent, and a tap refreshes them all.
            val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE)

            // Cancels the job from an earlier update of this id, so only the newest one stays
            // active.
            jobs[appWidgetId]?.cancel()

            // Display placeholder text
            views.setTextViewText(R.id.widget_block_height_text, "...")
            views.setTextViewText(R.id.widget_block_height_timestamp_text, "")
            views.setTextViewText(R.id.widget_mempool_size_text, "...")
            views.setTextViewText(R.id.widget_mempool_size_detail_text, "")
            views.setTextViewText(R.id.widget_next_block_median_fee_text, "...")
            views.setTextViewText(R.id.widget_high_priority_fee_text, "...")
            views.setTextViewText(R.id.widget_mid_priority_fee_text, "...")
            // The handler is set on the same views later passed to the updater, so views it pushes
            // still carry the button's click action.
            views.setOnClickPendingIntent(R.id.widget_refresh_button, pendingIntent)

            // Immediately update with placeholder text while waiting for the result
            appWidgetManager.updateAppWidget(appWidgetId, views)

            // The scope may be null here after onDisabled or in a new process where onEnabled has
            // not run.
            if (scope == null) {
                scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            }

            val job = scope!!.launch {
                // supervisorScope isolates failures among children the updater starts in the scope
                // it receives, and the launched job is what onDisabled and the next update cancel.
                supervisorScope { CombinedStatsUpdater(context, views, appWidgetManager, appWidgetId, this@CombinedStatsWidget).update(this) }
            }

            jobs[appWidgetId] = job
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Standard widget broadcasts are dispatched by super.onReceive. Only the refresh action is
        // handled below.
        super.onReceive(context, intent)

        when (intent.action) {
            "com.example.mempal.REFRESH_COMBINED_WIDGET" -> {
                // Handle button click; a second tap within 500 ms opens the app instead
                val now = SystemClock.elapsedRealtime()
                // The timestamp is shared through ClickThrottle with the other widget classes.
                // Example: a previous tap at 5000 ms and this at 5450 gives 450 < 500, which
                // launches the app. At 5500 the difference is 500, not less, so the widgets
                // refresh.
                val isDoubleClick = now - ClickThrottle.lastClickTime < 500L
                // Recorded before the branch, so a tap that opened the app still starts the window
                // for the following tap.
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

                val thisWidgetComponentName = ComponentName(context, CombinedStatsWidget::class.java)
                // Gathers all instance ids so onUpdate refreshes every combined-stats widget.
                val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidgetComponentName)

                onUpdate(context, appWidgetManager, appWidgetIds)
            }
        }
    }
}
