/*
 * Lays out the main screen. The selected tab index, a polling flag and a Navigator holding the
 * three tab screens are remembered, and a poller runs for the current tab. The tab content fills
 * the space above the bottom bar.
 */
package com.example.mempal.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.dashboard.LambdaDispatcher
import app.mempool.MempoolViewModel
import app.ui.SwitchContentLambda
import app.weltabex.ui.MempoolPoller
import navigation.Navigator

/**
 * The main screen: the scaffold with the selected tab's title and screen (SwitchContentLambda
 * kind 3), above the three-tab bottom bar (LambdaDispatcher kind 9). The dashboard polls while
 * its tab is shown.
 */
@Composable
fun MainScreen(viewModel: MempoolViewModel) {
    // An index into the Navigator list: 0 is the dashboard, 1 notifications, 2 settings.
    val selectedTab = remember { mutableIntStateOf(0) }
    val pollingEnabled = remember { mutableStateOf(true) }
    val navigator = remember {
        Navigator(listOf({ DashboardTab(viewModel) }, { NotificationsTab() }, { SettingsTab() }))
    }
    // Keyed on the tab index, so each switch cancels the running poller and starts a new one.
    LaunchedEffect(selectedTab.intValue) { MempoolPoller(viewModel, selectedTab, pollingEnabled)() }

    Column(Modifier.fillMaxSize()) {
        // weight(1f) gives the content all the height the bottom bar leaves.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            SwitchContentLambda(selectedTab, navigator, pollingEnabled, 3)(currentComposer, 0)
        }
        LambdaDispatcher(9, selectedTab)(currentComposer, 0)
    }
}
