package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/** Content lambda of the bottom bar's Surface (LambdaDispatcher kind 9): draws the composable [state] holds. */
class ContentLambda(private val kind: Int, private val state: State<*>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { (state.value as? @Composable () -> Unit)?.invoke() }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
