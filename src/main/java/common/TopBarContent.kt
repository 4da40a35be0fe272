/*
 * Draws the main screen's top app bar, titled after the tab read from the shared tab state at each
 * composition; invoke runs that composable with the composer the caller passes.
 */
package common

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

/**
 * Top bar of the main Scaffold (kind 9, the only kind the code builds): the selected tab's title.
 * The Scaffold already pads the top inset (SwitchContentLambda kind 3), so the bar adds none.
 */
class TopBarContent(private val kind: Int, private val tab: MutableIntState) : (Composer, Int) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            TopAppBar(title = { Text(TITLES.getOrElse(tab.intValue) { "Mempal" }) }, windowInsets = WindowInsets(0))
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    companion object {
        /**
         * Indexed by tab.intValue: 0 gives "Dashboard" and 2 gives "Settings", while any index
         * outside 0..2 falls back to "Mempal".
         */
        val TITLES = listOf("Dashboard", "Notifications", "Settings")
    }
}
