/*
 * Composes a column of the dashboard switch and dispatcher classes against a real activity and the
 * real SettingsRepository. It then checks their text, clicks the rendered buttons and menu items,
 * and checks the state and saved settings each click changes. Actions with no node of their own
 * are invoked directly, and their results are read back from states, the repository or the
 * activity's shadow.
 */
package app.dashboard

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.tor.connection.ConnectionState
import app.mempool.ChannelConfig
import app.mempool.MempoolViewModel
import app.tor.connection.TorManager
import app.weltabex.ui.ConfigEntry
import app.weltabex.ui.ConfigGroup
import app.weltabex.ui.ConfigItem
import com.example.mempal.api.FeeRates
import com.example.mempal.model.FeeRateType
import org.robolectric.Shadows.shadowOf
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.mempal.repository.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** App branches of the switch classes, run with a real composer and real settings. */
@RunWith(AndroidJUnit4::class)
class DashboardActionsTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test fun appBranchesRenderAndPersist() {
        val repo = SettingsRepository.getInstance(rule.activity)
        val tab = mutableIntStateOf(0)
        val cards = mutableStateOf(repo.getVisibleCards())
        // Starts open so the fee-rate menu items are in the tree; the later "3 Blocks" click is
        // expected to close it.
        val menuOpen = mutableStateOf(true)
        var picked: Any? = null
        var saved = 0
        val viewModel = MempoolViewModel().apply { blockHeight.value = 871234 }
        // Starts at 2 so the later assertion of 0 can only hold if SettingsAction kind 2 wrote it.
        val serverType = mutableIntStateOf(2)
        rule.setContent {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // The view model's height 871234 is expected to render with grouping as "Block
                // Height: 871,234".
                UpdateChangedLambda(viewModel, ChannelConfig(), Modifier, 0, 7).invoke(currentComposer, 0)
                UpdateChangedLambda(ConfigGroup("Group"), ConfigEntry("Entry"), ConfigItem("Item"), 0, 8).invoke(currentComposer, 0)
                // Only the first rate, 25, is asserted, as "Next Block: 25 sat/vB".
                LambdaDispatcher(8, FeeRates(25, 20, 15, 5))(currentComposer, 0)
                LambdaDispatcher(9, tab)(currentComposer, 0)
                LambdaDispatcher(10, ClickAction { saved++ })(currentComposer, 0)
                ComposeSwitchLambda(6, repo, cards)(this, currentComposer, 0)
                // The CONNECTING state is what the "Waiting for Tor..." text is checked against.
                Row { ComposeSwitchLambda(4, menuOpen, mutableStateOf(ConnectionState.CONNECTING))(this, currentComposer, 0) }
                ComposeSwitchLambda(3, { t: Any? -> picked = t }, menuOpen)(this, currentComposer, 0)
                UpdateChangedLambda("Visible cards", null, Modifier, 0, 6).invoke(currentComposer, 0)
                SettingsContentLambda(3, "Loading fees")(null, currentComposer, 0)
                SettingsContentLambda(5, repo)(null, currentComposer, 0)
            }
        }
        // The first match is taken because a text may match more than one node.
        listOf("Visible cards", "Loading fees", "Notifications", "Minutes", "Dashboard", "Fee Distribution", "Waiting for Tor...", "Next Block: 25 sat/vB", "Block Height: 871,234", "Entry").forEach { rule.onAllNodesWithText(it)[0].assertExists() }
        // The column scrolls, so each click first scrolls its node into view; "Settings" is the
        // third tab and sets tab to 2.
        rule.onNodeWithText("Settings").performScrollTo().performClick()
        assertEquals(2, tab.intValue)
        rule.onNodeWithText("Save").performScrollTo().performClick()
        assertEquals(1, saved)
        // SwitchLambda kind 22 starts an activity, whose intent data is read back below through
        // Robolectric's shadow.
        SwitchLambda(22, rule.activity)()
        SettingsAction(2, TorManager.getInstance(), rule.activity, serverType, mutableStateOf<Any?>(false))()
        assertEquals(0, serverType.intValue)
        assertEquals("https://code.example/owner/repository/", shadowOf(rule.activity).nextStartedActivity.data.toString())
        // The click toggles Hashrate off, so it has to be in the repository's visible set
        // beforehand.
        rule.onNodeWithText("Hashrate").performScrollTo().performClick()
        assertEquals(false, "Hashrate" in repo.getVisibleCards())
        rule.onNodeWithText("3 Blocks").performScrollTo().performClick()
        assertEquals(listOf(FeeRateType.THREE_BLOCKS, false), listOf(picked, menuOpen.value))

        val unit = mutableStateOf<Any?>("minutes")
        val expanded = mutableStateOf<Any?>(true)
        // Runs on the UI thread once composition is idle, since the action writes Compose state.
        rule.runOnIdle { SettingsAction(3, unit, "seconds", repo, expanded)() }
        assertEquals(listOf("seconds", "seconds", false), listOf(unit.value, repo.getNotificationTimeUnit(), expanded.value))

        // From false, kind 6 leaves the flag true; from true, kind 5 leaves it false.
        BooleanStateAction(expanded, 6)()
        assertEquals(true, expanded.value)
        BooleanStateAction(expanded, 5)()
        assertEquals(false, expanded.value)
    }
}
