/*
 * Builds the settings screen from state kept for as long as it stays composed. The saved API URL
 * is read once to decide whether the server card opens on the custom option. Tor's connection
 * state is mirrored from TorManager's flow, and the saved-server list is reread whenever the save
 * flag is raised. The dashboard-card, notification and mining sections follow, each handed the
 * same SettingsRepository instance.
 */
package com.example.mempal.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.dashboard.ComposeSwitchLambda
import app.dashboard.SettingsContentLambda
import app.theme.AppColors
import app.tor.connection.TorManager
import app.ui.MiningContentLambda
import app.ui.SwitchContentLambda
import app.ui.TorSettingsPanels
import app.weltabex.ui.ServerSettingsCard
import app.weltabex.ui.isDefaultMempoolUrl
import com.example.mempal.repository.SettingsRepository

/** The settings tab: server, Tor, dashboard cards, notification unit and the project link. */
@Composable
@Suppress("UNCHECKED_CAST")
fun SettingsTab() {
    val context = LocalContext.current
    val repository = remember { SettingsRepository.getInstance(context) }
    val torManager = remember { TorManager.getInstance() }
    // Read once under remember, so a URL saved later on this screen changes neither savedUrl nor
    // the initial values below until the tab is composed anew.
    val savedUrl = remember { repository.getApiUrl() }
    // A URL counts as custom only when isDefaultMempoolUrl rejects it and it also differs from
    // this fixed onion URL; either of those two opens the card on option 0.
    val custom = !isDefaultMempoolUrl(savedUrl) && savedUrl != "http://mempoolhqx4isw62xs7abwphsq7ldayuidyx2v2oethdhhj6mlo2r6ad.onion"
    // Option 1 is the custom server: a saved URL outside both defaults gives serverType 1 and
    // prefills hostUrl with it, while a default gives 0 and an empty host field.
    val serverType = remember { mutableIntStateOf(if (custom) 1 else 0) }
    val torEnabled = remember { mutableStateOf(torManager.isTorEnabledInPrefs()) }
    val hostUrl = remember { mutableStateOf(if (custom) savedUrl else "") }
    val customUrl = remember { mutableStateOf(hostUrl.value) }
    val testResult = remember { mutableStateOf<Boolean?>(null) }
    val checking = remember { mutableStateOf(false) }
    // Seeded with the current value so the first frame shows the real Tor state before the
    // collector below emits.
    val torState = remember { mutableStateOf(torManager.state.value) }
    val saveDone = remember { mutableStateOf(false) }
    // toList copies the repository's list, so each reload assigns a new list object and the rows
    // below recompose.
    val savedServers = remember { mutableStateOf(repository.savedServers.toList()) }
    val visibleCards = remember { mutableStateOf(repository.getVisibleCards()) }
    LaunchedEffect(Unit) { torManager.state.collect { torState.value = it } }
    // Keyed on the flag, this runs on first composition and on every change. When saveDone goes
    // from false to true, the list is reread and the flag reset, which changes the key again. It
    // then runs once more, rereads the same list, writes false again and stops.
    LaunchedEffect(saveDone.value) {
        savedServers.value = repository.savedServers.toList()
        saveDone.value = false
    }

    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        SettingsCard {
            ServerSettingsCard(
                serverType, torManager, context, torEnabled, hostUrl, customUrl, testResult, remember { mutableStateOf("") },
                repository, checking, torState, true, saveDone, remember { mutableStateOf("") }
            )
            val url = hostUrl.value.trim()
            if (serverType.intValue == 1 && url.isNotEmpty() && !url.startsWith("http://") && !url.startsWith("https://")) {
                Column(Modifier.padding(horizontal = 16.dp)) { TorSettingsPanels(hostUrl as MutableState<Any?>, 8)(currentComposer, 0) }
            }
            if (torEnabled.value) {
                Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    TorSettingsPanels(torState as MutableState<Any?>, 4)(currentComposer, 0)
                    TorSettingsPanels(torState as MutableState<Any?>, 6)(currentComposer, 0)
                }
            }
            Column(Modifier.padding(16.dp)) {
                // One row per saved server, each given the savedServers state along with its
                // entry.
                savedServers.value.forEach { SwitchContentLambda(it, repository, savedServers, 4)(currentComposer, 0) }
            }
        }
        SettingsCard { ComposeSwitchLambda(6, repository, visibleCards)(this, currentComposer, 0) }
        SettingsCard { SettingsContentLambda(5, repository)(this, currentComposer, 0) }
        MiningContentLambda(8, context, torState)(currentComposer, 0)
    }
}

@Composable
private fun SettingsCard(content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) =
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = AppColors.surface), content = content)
