package screens

import androidx.compose.runtime.MutableState
import app.weltabex.ui.SaveTimeUnitCoroutine
import com.example.mempal.repository.SettingsRepository

/** The same thing as [SaveTimeUnitCoroutine]: forces "minutes" while the option is disabled. */
@Suppress("UNCHECKED_CAST")
fun TimeUnitEffect(enabled: Boolean, timeUnit: MutableState<*>, repository: SettingsRepository) =
    SaveTimeUnitCoroutine(enabled, timeUnit as MutableState<String>, repository)
