/*
 * Builds the dashboard. It reads the view model's flows as Compose state and shows one DataCard
 * for each section whose title is among the visible cards. The visible set comes from
 * SettingsRepository and is kept current by a collector while the tab is on screen. The error and
 * cached flags come from the display state and go to every card. A section with no data yet passes
 * both its text and its slot as null.
 */
package com.example.mempal.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Storage
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.dashboard.LambdaDispatcher
import app.dashboard.SettingsContentLambda
import app.mempool.DisplayState
import app.mempool.MempoolViewModel
import app.ui.MiningContentLambda
import app.weltabex.ui.DataCard
import app.weltabex.ui.MempoolSizeLabel
import app.weltabex.ui.VisibleCardsCollector
import com.example.mempal.repository.SettingsRepository
import java.util.Locale

/** The dashboard tab: one card per visible section. */
@Suppress("UNCHECKED_CAST")
@Composable
fun DashboardTab(viewModel: MempoolViewModel) {
    val context = LocalContext.current
    val repository = remember { SettingsRepository.getInstance(context) }
    // Seeded from preferences so the first frame already hides cards, before the collector emits.
    val visibleCards = remember { mutableStateOf(repository.getVisibleCards()) }
    // Keyed on Unit, so the collector starts once each time the tab enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) { VisibleCardsCollector(repository, visibleCards).collect() }

    val state by viewModel._displayState.collectAsState()
    val blockHeight by viewModel.blockHeight.collectAsState()
    val blockTimestamp by viewModel.blockTimestamp.collectAsState()
    val feeRates by viewModel.feeRates.collectAsState()
    val mempoolInfo by viewModel.mempoolInfo.collectAsState()
    val hashrateInfo by viewModel.hashrateInfo.collectAsState()
    // isCached is true only in Ready, and the message exists only in Error; every other state
    // gives false and null.
    val isCached = (state as? DisplayState.Ready)?.isCached == true
    val error = (state as? DisplayState.Error)?.message

    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The loading message is shown above the cards, which are still drawn.
        if (state == DisplayState.Loading) SettingsContentLambda(3, "Loading mempool data...")(null, currentComposer, 0)
        // The shared card builder; a title that is not in visibleCards renders nothing.
        val card = @Composable { title: String, icon: androidx.compose.ui.graphics.vector.ImageVector, text: String?, slot: ((Composer, Int) -> Unit)?, subtitle: String? ->
            if (title in visibleCards.value) {
                // The flag after isCached's argument is true while a card has neither text nor
                // slot, that is, before its value has arrived.
                DataCard(title, icon, null, text, slot, subtitle, error, isCached, null, text == null && slot == null, currentComposer, 0, 0)
            }
        }
        // 850000 shows as "850,000", with the block's age as the subtitle.
        card("Block Height", Icons.Filled.Layers, blockHeight?.let { String.format(Locale.US, "%,d", it) }, null,
            blockTimestamp?.let { minutesAgo(it) })
        card("Hashrate", Icons.Filled.Speed, null, hashrateInfo?.let { MiningContentLambda(7, it, viewModel) }, null)
        // Mempool Size and Fee Distribution read the same MempoolInfo, through MempoolSizeLabel
        // kinds 0 and 1; the casts give the slot type that DataCard takes.
        card("Mempool Size", Icons.Filled.Memory, null, mempoolInfo?.let { info ->
            @Composable { MempoolSizeLabel(info, 0)() } as (Composer, Int) -> Unit
        }, null)
        card("Fee Rates", Icons.Filled.Storage, null, feeRates?.let { LambdaDispatcher(8, it) as (Composer, Int) -> Unit }, null)
        card("Fee Distribution", Icons.Filled.BarChart, null, mempoolInfo?.let { info ->
            @Composable { MempoolSizeLabel(info, 1)() } as (Composer, Int) -> Unit
        }, null)
    }
}

/**
 * The timestamp is taken as Unix seconds and the age is cut to whole minutes, so 150 s gives "2
 * minutes ago" and 60 to 119 s give "1 minute ago".
 */
private fun minutesAgo(timestamp: Long): String {
    val minutes = (System.currentTimeMillis() / 1000 - timestamp) / 60
    return "$minutes ${if (minutes == 1L) "minute" else "minutes"} ago"
}
