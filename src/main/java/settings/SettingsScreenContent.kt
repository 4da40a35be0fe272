/*
 * Lays out the selected tab's screen inside the Scaffold's padding and keeps the polling flag in
 * step with the tab; invoke runs that content with the caller's composer.
 */
package settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import navigation.Navigator

/**
 * Content of the main Scaffold: the selected tab's screen inside the Scaffold's padding. The
 * dashboard polls only while it is shown, so [pollingEnabled] follows "tab 0 is selected".
 */
class SettingsScreenContent(
    private val tab: MutableIntState,
    private val navigator: Navigator,
    private val pollingEnabled: MutableState<in Boolean>
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // The effect is keyed on the index, so it runs on first composition and again on every tab
        // change. Going from 0 to 2 sets pollingEnabled false, and returning to 0 sets it true.
        val content: @Composable () -> Unit = {
            val index = tab.intValue
            LaunchedEffect(index) { pollingEnabled.value = index == 0 }
            Box(Modifier.fillMaxSize().padding(padding)) { navigator.Screen(index) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
