/*
 * Adds an initialize step to TorManager. It sets the Tor data directory, a weak reference to the
 * preferences and a run scope, then watches the state flow to start the foreground service.
 */
package app.tor.connection

import android.content.Context
import com.example.mempal.repository.SettingsRepository
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Sets what connect() needs (Tor's data directory, the preferences holding "tor_enabled", the
 * scope of the retry loop) and keeps the foreground service running while Tor is connected.
 */
private var foregroundWatch: Job? = null

/**
 * Can be called more than once; each call resets the directory and preferences reference and
 * replaces the state watcher.
 */
fun TorManager.initialize(context: Context) {
    // The application context is used, so nothing set here holds on to an Activity.
    val appContext = context.applicationContext
    dataDirectory = File(appContext.filesDir, "tor")
    // Only a weak reference is kept; readers such as TorToggleAction use prefsRef?.get() and skip
    // the write when it has been cleared.
    prefsRef = WeakReference(SettingsRepository.getInstance(appContext).prefs)
    // An existing scope is reused. A new one uses SupervisorJob, so a failing child does not
    // cancel the others.
    val runScope = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Default).also { scope = it }
    // Cancelling first leaves one collector; otherwise each call would add another that starts the
    // service again on every CONNECTED.
    foregroundWatch?.cancel()
    foregroundWatch = runScope.launch {
        // The service is started on every CONNECTED value, so each reconnect calls it again.
        state.collect { if (it == ConnectionState.CONNECTED) startForegroundService(appContext) }
    }
}
