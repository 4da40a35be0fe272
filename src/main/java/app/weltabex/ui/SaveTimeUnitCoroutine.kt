/*
 * When run with useMinutes false, sets the shared time unit state to "minutes" and saves that same
 * value through the settings repository.
 */
package app.weltabex.ui

import androidx.compose.runtime.MutableState
import com.example.mempal.repository.SettingsRepository
import kotlinx.coroutines.CoroutineScope

class SaveTimeUnitCoroutine(
    val useMinutes: Boolean,
    val timeUnit: MutableState<String>,
    val settingsRepository: SettingsRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With useMinutes true, the call does nothing.
        if (!useMinutes) {
            timeUnit.value = "minutes"
            settingsRepository.saveNotificationTimeUnit("minutes")
        }
    }
}
