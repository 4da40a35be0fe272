// stand-in for the toolkit's internal Recomposer apply-observer state
package runtime

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellableContinuation

class RecomposeLoop {
    @JvmField val stateLock = Any()
    @JvmField val state = mutableStateOf<Any?>(LoopState.Idle)
    @JvmField val invalidations = mutableListOf<Any?>()
    fun takeWorkContinuation(): CancellableContinuation<Unit>? = null
}
