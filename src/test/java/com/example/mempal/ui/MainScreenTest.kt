/*
 * Compose UI tests of MainActivity against the local server, with the server rule ordered first so
 * its URL is saved before the activity starts. Each test first waits for the view model to finish
 * the activity's own load, then checks the dashboard's texts, a refresh after a mined block, the
 * error state, hidden cards after recreation, or switching tabs.
 */
package com.example.mempal.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.cache.MempoolCache
import app.mempool.DisplayState
import com.example.mempal.MainActivity
import com.example.mempal.StandInApi
import com.example.mempal.waitUntil
import com.example.mempal.repository.SettingsRepository
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule(order = 0)
    val api = StandInApi { ApplicationProvider.getApplicationContext() }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun awaitText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Waits for the activity's own load, past any values a previous view model left in the cache. */
    private fun awaitLoaded() {
        val vm = rule.activity.viewModel
        // Waiting only for the text could pass on values an earlier view model left in the cache;
        // the view model must be Ready, not fetching, and have hashrate data.
        waitUntil(30_000) { vm._displayState.value is DisplayState.Ready && !vm.isFetchingInProgress.value && vm.hashrateInfo.value != null }
        awaitText("880,000")
    }

    private fun shows(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun startsOnTheDashboardWithTheServersValues() {
        awaitLoaded()
        listOf("Block Height", "minutes ago", "Hashrate", "EH/s", "Mempool Size", "6.50 vMB", "5 blocks to clear",
            "Fee Rates", "Next Block: 25 sat/vB", "Fee Distribution", "60 sat/vB: 0.20 vMB")
            .forEach { assertTrue(it, shows(it)) }
    }

    @Test
    fun minedBlockShowsAfterARefresh() {
        awaitLoaded()
        api.server.mineBlock()
        rule.activity.viewModel.refreshData()
        awaitText("880,001")
    }

    @Test
    fun failingServerShowsTheErrorState() {
        awaitLoaded()
        api.server.stop()
        // Reloading with the server down must move the display state to Error and show the failure
        // text.
        rule.activity.viewModel.loadInitialData()
        waitUntil { rule.activity.viewModel._displayState.value is DisplayState.Error }
        awaitText("Failed to connect")
    }

    @Test
    fun hiddenCardsDoNotShow() {
        awaitLoaded()
        SettingsRepository.getInstance(rule.activity).saveVisibleCards(setOf("Block Height", "Fee Rates"))
        // Clearing the cached height means the recreated activity cannot show it from the cache.
        MempoolCache.blockHeight = null
        // Recreation rebuilds the screen, which then reads the saved visible cards.
        rule.activityRule.scenario.recreate()
        awaitText("Next Block: 25 sat/vB")
        assertTrue(shows("Block Height"))
        listOf("Hashrate", "Mempool Size", "Fee Distribution").forEach { assertTrue(it, !shows(it)) }
    }

    @Test
    fun tappingATabSwitchesTheScreen() {
        awaitLoaded()
        rule.onNodeWithText("Notifications").performClick()
        awaitText("Notification Service")
        // Dashboard cards leave the tree once the tab changes.
        assertTrue(!shows("Block Height"))
    }
}
