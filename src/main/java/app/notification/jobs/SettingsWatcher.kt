/*
 * Collects the settings flow and launches monitors as children of the calling scope through
 * SettingsCollector.
 */
package app.notification.jobs

import com.example.mempal.service.NotificationService
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.SettingsWatcher(service: NotificationService) {
    service.settingsRepository.settings
        .collect(SettingsCollector(service, this))
}
