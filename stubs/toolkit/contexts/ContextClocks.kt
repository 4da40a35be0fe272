@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
// bridge: CoroutineContext.monotonicFrameClock
package contexts

import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

object ContextClocks {
    fun frameClock(context: CoroutineContext) = context.monotonicFrameClock
}
