package app.notification.jobs

import android.util.Log
import com.example.mempal.model.NotificationSettings
import com.example.mempal.service.NotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Suspend lambda that periodically checks for new blocks while its scope is active
 */
class NewBlockMonitorLambda(
    val settings: NotificationSettings,
    val checkFrequency: Long,
    val service: NotificationService, val tag: String
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for initial delay
        delay(settings.newBlockCheckFrequency *checkFrequency)

        // Polled every second, so a check runs up to about one second after its interval has
        // passed.
        while (scope.isActive) {
            val currentTime = System.currentTimeMillis()
            // A missing entry counts as 0, so the first pass after the initial delay always runs
            // the check.
            val lastCheck = service.lastCheckTimes["newBlock"] ?: 0L

            // Check if it's time to run this check
            if (currentTime - lastCheck >= settings.newBlockCheckFrequency *checkFrequency)
            {
                // For example, a frequency of 5 with a checkFrequency of 60000 gives 300000 ms
                // between checks.
                Log.d("NotificationService", "Checking new blocks. Interval: ${settings.newBlockCheckFrequency} $tag")
                service.checkBlocks()
                // The time taken before checkBlocks is used, so the interval is measured from the
                // start of the check.
                service.lastCheckTimes["newBlock"] = currentTime
            }

            // Small delay before next check
            delay(1000)
        }
    }
}
