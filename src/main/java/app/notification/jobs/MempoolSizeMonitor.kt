/*
 * Uses the same polling scheme as the fee-rate loop, but for mempool size. After one full interval
 * it wakes every second and calls checkMempoolSize once at least the interval has passed since the
 * "mempoolSize" entry in service.lastCheckTimes.
 */
package app.notification.jobs

import android.util.Log
import com.example.mempal.model.NotificationSettings
import com.example.mempal.service.NotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.MempoolSizeMonitor(
    settings: NotificationSettings,
    delayMultiplier: Long,
    service: NotificationService,
    timeUnit: String
) {
    // Initial wait of one full interval before the first check.
    delay(settings.mempoolCheckFrequency * delayMultiplier)
    while (isActive) {
        val currentTime = System.currentTimeMillis()
        val lastCheckTime = service.lastCheckTimes["mempoolSize"] ?: 0L
        // The interval is in milliseconds: a frequency of 2 with the minute multiplier gives 2 ×
        // 60000 = 120000 ms.
        val interval = settings.mempoolCheckFrequency * delayMultiplier

        if (currentTime - lastCheckTime >= interval) {
            Log.d("NotificationService", "Checking mempool size. Interval: ${settings.mempoolCheckFrequency} $timeUnit")
            val sizeThreshold = settings.mempoolSizeThreshold
            service.checkMempoolSize(sizeThreshold)
            service.lastCheckTimes["mempoolSize"] = currentTime
        }
        delay(1000L) // Check every second
    }
}
