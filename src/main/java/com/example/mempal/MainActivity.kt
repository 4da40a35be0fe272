/*
 * Starts the app. It points NetworkClient at the saved settings, starts Tor when the preference is
 * on, launches the notification sync, and finally shows the themed main screen. The view model
 * comes from viewModels(), so it survives configuration changes.
 */
package com.example.mempal

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.mempool.MempoolViewModel
import app.theme.AppTheme
import app.tor.connection.TorManager
import app.tor.connection.initialize
import app.tor.connection.startCoroutine
import app.weltabex.ui.NotificationSyncJob
import com.example.mempal.api.NetworkClient
import com.example.mempal.ui.MainScreen
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    val viewModel: MempoolViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any screen reads NetworkClient.mempoolApi, or the default server
        // would be used without Tor.
        NetworkClient.initialize(this)
        val torManager = TorManager.getInstance()
        torManager.initialize(this)
        if (torManager.isTorEnabledInPrefs()) {
            // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
            lifecycleScope.launch { torManager.startCoroutine(this@MainActivity) }
        }
        lifecycleScope.launch { NotificationSyncJob(this@MainActivity)(this) }
        setContent { AppTheme.ThemedContent { MainScreen(viewModel) } }
    }
}
