package com.example.mempal.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import app.widget.WidgetRefresher
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Worker that asks placed widgets to refresh themselves.
 */
class WidgetUpdateWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    @JvmField
    val context: Context = appContext

    /**
     * sendRefreshBroadcast catches its own errors, so retry happens only when something outside it
     * fails, such as getting the manager.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext try {
            // The schedule serves all four widget types, and a refresh broadcast would count as a
            // tap on the shared ClickThrottle, so every placed widget is updated directly.
            WidgetRefresher.updatePlacedWidgets(context)
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            Result.retry()
        }
    }

    companion object {
        /** Broadcasts [action] to [widgetClass] if at least one such widget is placed. */
        @JvmStatic
        fun sendRefreshBroadcast(
            worker: WidgetUpdateWorker,
            manager: AppWidgetManager,
            widgetClass: Class<*>,
            action: String,
            requestCode: Int
        ) {
            val context = worker.context
            try {
                val appWidgetIds = manager.getAppWidgetIds(ComponentName(context, widgetClass))
                // No broadcast is sent when no instance is placed.
                if (appWidgetIds.isNotEmpty()) {
                    val intent = Intent(context, widgetClass)
                    intent.action = action
                    // The broadcast is delivered at foreground priority and still reaches the app
                    // when it is in the stopped state.
                    intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND or Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                    PendingIntent.getBroadcast(
                        context,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    ).send()
                }
            } catch (e: Exception) {
                // This failure is only logged, so the worker still reports success.
                e.printStackTrace()
            }
        }
    }

}
