/*
 * Polls once a second and runs the fee-rate check once the configured interval has passed since
 * the last recorded run. Timing is shared through service.lastCheckTimes under the "feeRates" key,
 * which SettingsCollector clears before it relaunches this loop.
 */
package app.notification.jobs

import android.util.Log
import com.example.mempal.model.NotificationSettings
import com.example.mempal.service.NotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.FeeRateMonitor(
    settings: NotificationSettings,
    delayMultiplier: Long,
    service: NotificationService,
    timeUnit: String
) {
    // Initial wait of one full interval before the first check.
    delay(settings.feeRatesCheckFrequency * delayMultiplier)
    while (isActive) {
        val currentTime = System.currentTimeMillis()
        // A missing key reads as 0, so the first pass after the initial wait checks at once,
        // because the current time minus 0 exceeds any normal interval.
        val lastCheckTime = service.lastCheckTimes["feeRates"] ?: 0L
        val interval = settings.feeRatesCheckFrequency * delayMultiplier

        if (currentTime - lastCheckTime >= interval) {
            Log.d("NotificationService", "Checking fee rates. Interval: ${settings.feeRatesCheckFrequency} $timeUnit")
            val selectedType = settings.selectedFeeRateType
            val rateThreshold = settings.feeRateThreshold
            service.checkFeeRates(selectedType, rateThreshold)
            service.lastCheckTimes["feeRates"] = currentTime
        }
        delay(1000L) // Check every second
    }
}
