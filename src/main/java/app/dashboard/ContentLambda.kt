/*
 * Draws the bottom bar's navigation bar through a function object that is called with a Composer,
 * and passes the selected-tab state on to the tab content.
 */
package app.dashboard

import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.theme.AppColors

/**
 * Content of the bottom bar's Surface (LambdaDispatcher kind 9): the navigation bar whose three
 * tabs (SettingsContentLambda kind 4) are bound to the selected-tab [state].
 */
class ContentLambda(private val kind: Int, private val state: State<*>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The composable lambda is cast to its (Composer, Int) form and called in the caller's
        // composer, so the bar becomes part of the caller's composition.
        val content: @Composable () -> Unit = {
            NavigationBar(containerColor = AppColors.surface) { SettingsContentLambda(4, state)(this, currentComposer, 0) }
        }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
