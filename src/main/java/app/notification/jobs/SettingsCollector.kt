/*
 * Restarts every notification monitor whenever a new settings value arrives. Each emission cancels
 * and forgets the running jobs and check timestamps, derives a millisecond multiplier from the
 * stored time unit, then launches one coroutine per enabled notification type in the supplied
 * scope, keyed in service.jobs by the same name the monitor uses in lastCheckTimes.
 */
package app.notification.jobs

import android.util.Log
import com.example.mempal.model.NotificationSettings
import com.example.mempal.service.NotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsCollector(
    private val service: NotificationService,
    private val scope: CoroutineScope
) : FlowCollector<NotificationSettings> {

    override suspend fun emit(settings: NotificationSettings) {
        Log.d("NotificationService", "Settings updated, restarting monitoring jobs")

        // Cancel all existing jobs
        service.jobs.values.forEach { job -> job.cancel() }
        service.jobs.clear()
        // Clearing the timestamps makes every relaunched monitor treat its first pass as overdue.
        service.lastCheckTimes.clear()

        // Get the time unit from settings
        val timeUnit = service.settingsRepository.getNotificationTimeUnit()
        // Any unit other than "seconds" is treated as minutes, so a frequency of 3 means 3000 ms
        // or 180000 ms.
        val delayMultiplier = if (timeUnit == "seconds") 1000L else 60000L
        Log.d("NotificationService", "Time unit: $timeUnit, Delay multiplier: $delayMultiplier")

        // Start new jobs based on updated settings
        if (settings.newBlockNotificationEnabled && settings.newBlockCheckFrequency > 0) {
            service.jobs["newBlock"] = scope.launch { NewBlockMonitorLambda(settings, delayMultiplier, service, timeUnit)(this) }
        }
        if (settings.specificBlockNotificationEnabled && settings.specificBlockCheckFrequency > 0 &&
            settings.targetBlockHeight != null) {
            service.jobs["specificBlock"] = scope.launch { SpecificBlockMonitorLambda(settings, delayMultiplier, service, timeUnit)(this) }
        }
        // A zero frequency would make the interval 0, and the monitor loop would then check on
        // every one-second tick. A positive frequency is therefore required alongside the flag and
        // the threshold.
        if (settings.mempoolSizeNotificationsEnabled && settings.mempoolCheckFrequency > 0 &&
            settings.mempoolSizeThreshold > 0f) {
            service.jobs["mempoolSize"] = scope.launch { MempoolSizeMonitor(settings, delayMultiplier, service, timeUnit) }
        }
        if (settings.feeRatesNotificationsEnabled && settings.feeRatesCheckFrequency > 0 &&
            settings.feeRateThreshold > 0) {
            service.jobs["feeRates"] = scope.launch { FeeRateMonitor(settings, delayMultiplier, service, timeUnit) }
        }
        if (settings.txConfirmationEnabled && settings.txConfirmationFrequency > 0 &&
            settings.transactionId.isNotEmpty() &&
            settings.transactionId.length >= 64) {
            service.jobs["txConfirmation"] = scope.launch { TxConfirmationMonitor(settings, delayMultiplier, service, timeUnit) }
        }
    }
}
