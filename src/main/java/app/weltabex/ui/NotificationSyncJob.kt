/*
 * Reads NotificationService.isRunning once and compares it with isServiceEnabled in the settings
 * of the SettingsRepository instance for the application context. Example: if the service is
 * running but the saved flag is false, a copy with the flag true is written; if both agree,
 * nothing is written. The scope argument is unused.
 */
package app.weltabex.ui

import android.content.Context
import com.example.mempal.MainActivity
import com.example.mempal.model.NotificationSettings
import com.example.mempal.repository.SettingsRepository
import com.example.mempal.service.NotificationService
import kotlinx.coroutines.CoroutineScope

// Stores whether the notification service is running when the saved flag differs.
internal class NotificationSyncJob(
  private val `$tmp0`: MainActivity,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val currentServiceState: Boolean = NotificationService.isRunning
    val context: Context = `$tmp0`.applicationContext
    val repo: SettingsRepository = SettingsRepository.getInstance(context)
    if (repo.settings.value.isServiceEnabled != currentServiceState) {
      val curr: NotificationSettings = repo.settings.value
      val updated: NotificationSettings = curr.copy(isServiceEnabled = currentServiceState)
      repo.updateSettings(updated)
    }
  }
}
