/*
 * Composes three cards in one scrolling column inside the app theme, then drives them with Compose
 * test actions: it checks their labels exist, clicks a value, a direction option and the last
 * toggle, and reads back what the callbacks captured. DataCard and FeeAlertSection are called
 * positionally with an explicit composer and trailing int arguments, so the test depends on their
 * exact parameter order.
 */
package app.weltabex.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.theme.AppTheme
import com.example.mempal.model.FeeRateType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The DataCard, FeeAlertSection and mempool-size cards, composed through the bridge. */
@RunWith(AndroidJUnit4::class)
class CardsTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test fun cardsShowTheirTextsAndRunTheirCallbacks() {
        var clicks = 0
        // Each callback writes into a local so the assertions after the clicks can see what ran;
        // null means that callback never fired.
        var above: Boolean? = null
        var toggled: Any? = null
        rule.setContent {
            AppTheme.ThemedContent {
                // performScrollTo needs a scrollable ancestor to bring the fee section's toggle
                // into view.
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    DataCard("Block Height", Icons.Filled.Info, null, "871234", null, "Latest block", "Stale data",
                        false, { clicks++ }, false, androidx.compose.runtime.currentComposer, 0, 0)
                    MempoolSizeNotificationCard(true, 10, 5f, true, {}, { above = it }, {}, {})
                    FeeAlertSection(true, 10, FeeRateType.NEXT_BLOCK, 20, true, { toggled = it }, {}, {}, {}, {},
                        androidx.compose.runtime.currentComposer, 0)
                }
            }
        }
        // Taking the first of all matches, rather than onNodeWithText, keeps the check passing
        // when a label appears on more than one node.
        listOf("Block Height", "871234", "Latest block", "Stale data", "Mempool Size", "Threshold (vMB)", "Fee Rates", "Threshold (sat/vB)", "Next Block")
            .forEach { rule.onAllNodesWithText(it)[0].assertExists() }
        rule.onNodeWithText("871234").performClick()
        // Choosing "Below threshold" in the mempool card must call its direction callback with
        // false.
        rule.onAllNodesWithText("Below threshold")[0].performClick()
        // The fee section's switch is taken as the last toggleable node in the tree; clicking it
        // must report false as the new state.
        rule.onAllNodes(isToggleable()).onLast().performScrollTo().performClick()
        // Only the value click reaches DataCard's onClick; the other clicks go to the other cards.
        assertEquals(1, clicks)
        assertEquals(false, above)
        assertEquals(false, toggled)
    }
}
