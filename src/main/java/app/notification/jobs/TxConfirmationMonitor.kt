/*
 * Tracks one transaction's confirmation. It waits one interval, then every second compares the
 * current time with the "txConfirmation" timestamp in service.lastCheckTimes and calls
 * checkTransactionConfirmation once the interval has passed.
 */
package app.notification.jobs

import android.util.Log
import com.example.mempal.model.NotificationSettings
import com.example.mempal.service.NotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.TxConfirmationMonitor(
    settings: NotificationSettings,
    delayMultiplier: Long,
    service: NotificationService,
    timeUnit: String
) {
    // Initial wait of one full interval before the first check.
    delay(settings.txConfirmationFrequency * delayMultiplier)
    while (isActive) {
        val currentTime = System.currentTimeMillis()
        val lastCheckTime = service.lastCheckTimes["txConfirmation"] ?: 0L
        val interval = settings.txConfirmationFrequency * delayMultiplier

        if (currentTime - lastCheckTime >= interval) {
            Log.d("NotificationService", "Checking transaction confirmation. Interval: ${settings.txConfirmationFrequency} $timeUnit")
            // The ID stays fixed for this job's lifetime. A changed ID arrives as a new settings
            // emission, which cancels and relaunches this loop.
            val txId = settings.transactionId
            service.checkTransactionConfirmation(txId)
            service.lastCheckTimes["txConfirmation"] = currentTime
        }
        delay(1000L) // Check every second
    }
}
