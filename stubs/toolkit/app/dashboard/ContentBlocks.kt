// stand-in for a toolkit-internal (state, content) list composable
package app.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import lists.ListState

object ContentBlocks {
    fun listContent(state: ListState, content: ComposableLambda, composer: Composer, changed: Int) {}
}
