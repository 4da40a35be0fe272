/*
 * Composes MiningContentLambda kind 7 for real and checks the scaled hashrate, the scaled
 * difficulty and the adjustment row taken from the view model.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import app.mempool.MempoolViewModel
import com.example.mempal.api.DifficultyAdjustment
import com.example.mempal.api.HashrateInfo
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MiningContentLambda kind 7, composed for real: scaled hashrate and difficulty, the adjustment row. */
@RunWith(RobolectricTestRunner::class)
class MiningContentTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun hashrateAndDifficulty() {
        // A negative change of -2.345 is expected to show the decreasing icon, and 1234 remaining
        // blocks to read "in 1,234 blocks".
        val viewModel = MempoolViewModel().apply { difficultyAdjustment.value = DifficultyAdjustment(-2.345, 1234) }
        // 6.2e14 divided by 1e12 gives "620.00 TH/s", and 8.3e13 divided by 1e12 gives
        // "Difficulty: 83.00 T".
        val content = MiningContentLambda(7, HashrateInfo(6.2e14, 8.3e13), viewModel)
        rule.setContent { content(currentComposer, 0) }
        rule.onNodeWithText("620.00 TH/s").assertExists()
        rule.onNodeWithText("Difficulty: 83.00 T").assertExists()
        rule.onNodeWithContentDescription("Difficulty decreasing").assertExists()
        rule.onNodeWithText("in 1,234 blocks").assertExists()
    }
}
