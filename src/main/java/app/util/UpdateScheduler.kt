/*
 * Schedules and cancels the widget refresh worker through WorkManager under one unique work name.
 */
package app.util

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.example.mempal.widget.WidgetUpdateWorker
import java.util.concurrent.TimeUnit

/** The periodic widget refresh, one unique WorkManager job shared by all widget types. */
class UpdateScheduler private constructor(private val context: Context) {

    fun scheduleUpdates() {
        // Fifteen minutes is the shortest period WorkManager allows for periodic work.
        val request = PeriodicWorkRequestBuilder<WidgetUpdateWorker>(15, TimeUnit.MINUTES).build()
        // KEEP leaves an existing job with this name untouched, so repeated calls neither
        // duplicate the job nor reset its timing.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    fun cancelAll() {
        // Cancels by the same name, so it stops the job whichever widget scheduled it.
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME)
    }

    companion object {
        const val WORK_NAME = "widget_update_work"

        /**
         * Each call builds a new scheduler on the application context; no instance is stored, and
         * the sharing comes only from the unique work name.
         */
        fun getInstance(context: Context) = UpdateScheduler(context.applicationContext)
    }
}
