// stand-in for a toolkit-internal (modifier, state, content) composable
package app.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.layout.ListState

object ListComposables {
    fun listContent(modifier: Modifier, state: ListState, content: ComposableLambda, composer: Composer, changed: Int) {}
}
