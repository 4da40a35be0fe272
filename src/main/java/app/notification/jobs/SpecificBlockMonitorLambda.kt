package app.notification.jobs

import android.util.Log
import com.example.mempal.model.NotificationSettings
import com.example.mempal.service.NotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Suspend lambda that periodically checks the specific block while its scope is active
 */
class SpecificBlockMonitorLambda(
    val settings: NotificationSettings,
    val checkFrequency: Long,
    val service: NotificationService, val tag: String
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for initial delay
        delay(settings.specificBlockCheckFrequency * checkFrequency)

        // This polls every second, so a check runs at most about one second late.
        while (scope.isActive) {
            val currentTime = System.currentTimeMillis()
            // This uses its own timestamp key, separate from "newBlock", although both jobs call
            // checkBlocks.
            val lastCheck = service.lastCheckTimes["specificBlock"] ?: 0L

            // Check if it's time to run this check
            if (currentTime - lastCheck >= settings.specificBlockCheckFrequency * checkFrequency)
            {
                // For example, a frequency of 3 with a checkFrequency of 60000 gives 180000 ms
                // between checks.
                Log.d("NotificationService", "Checking specific block. Interval: ${settings.specificBlockCheckFrequency} $tag")
                service.checkBlocks()
                // This is set only after checkBlocks returns, so a failing check leaves the old
                // timestamp and is retried on the next pass.
                service.lastCheckTimes["specificBlock"] = currentTime
            }

            // Small delay before next check
            delay(1000)
        }
    }
}
