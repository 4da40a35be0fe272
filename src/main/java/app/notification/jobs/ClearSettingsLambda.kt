package app.notification.jobs

import com.example.mempal.service.NotificationService
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda that switches notifications off in the stored settings
 */
class ClearSettingsLambda(val service: NotificationService)
    : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        // Only enableNotifications changes; every other field is carried over from the value read
        // here.
        val settings = service.settingsRepository.settings.value
        service.settingsRepository.updateSettings(
            settings.copy(enableNotifications = false)
        )
    }
}
