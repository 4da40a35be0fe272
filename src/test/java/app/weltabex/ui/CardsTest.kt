package app.weltabex.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The decompiled dashboard card and the readable alert card, composed through the bridge. */
@RunWith(AndroidJUnit4::class)
class CardsTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test fun cardsShowTheirTextsAndRunTheirCallbacks() {
        var clicks = 0
        var above: Boolean? = null
        rule.setContent {
            AppTheme.ThemedContent {
                Column {
                    DataCard("Block Height", Icons.Filled.Info, null, "871234", null, "Latest block", "Stale data",
                        false, { clicks++ }, false, androidx.compose.runtime.currentComposer, 0, 0)
                    MempoolSizeNotificationCard(true, 10, 5f, true, {}, { above = it }, {}, {})
                }
            }
        }
        listOf("Block Height", "871234", "Latest block", "Stale data", "Mempool Size", "Threshold (vMB)", "Check Interval (minutes)")
            .forEach { rule.onNodeWithText(it).assertIsDisplayed() }
        rule.onNodeWithText("871234").performClick()
        rule.onNodeWithText("Below threshold").performClick()
        assertEquals(1, clicks)
        assertEquals(false, above)
    }
}
