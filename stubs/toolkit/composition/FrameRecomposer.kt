// stand-in for the toolkit's internal Recomposer frame-awaiter state
package composition

import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation

class FrameRecomposer {
    @JvmField val stateLock = Any()
    @JvmField val state = mutableStateOf<Any?>(RecomposerPhase.Idle)
    @JvmField val closeCause: Throwable? = null
    fun deriveStateLocked(): Continuation<Unit>? = null
}
