package app.notification.jobs

import com.example.mempal.service.NotificationService
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that switches notifications on in the stored settings
 */
class EnableSettingsLambda(val service: NotificationService)
    : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        // A copy of the current value is written back, so every other settings field stays
        // unchanged.
        val settings = service.settingsRepository.settings.value
        service.settingsRepository.updateSettings(settings.copy(enableNotifications = true))
    }
}
