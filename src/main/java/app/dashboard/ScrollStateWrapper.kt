/*
 * Wraps a ScrollSource, forwarding scroll, raw deltas and progress to delegate. canScrollForward
 * and canScrollBackward are answered from derived states over the ScrollMetrics offset instead.
 */
package app.dashboard

import androidx.compose.foundation.gestures.ScrollScope
import gestures.ScrollSource
import runtime.StateFactory

class ScrollStateWrapper(
    val delegate: ScrollSource,
    state: ScrollMetrics
) : ScrollSource {

    /**
     * Direction 1 checks that the offset is below maxOffset, and direction 0 checks that it is
     * above zero.
     */
    val canScrollForward = StateFactory.derivedStateOf(ThresholdLambda(state, 1))
    val canScrollBackward = StateFactory.derivedStateOf(ThresholdLambda(state, 0))

    override suspend fun scroll(priority: Int, block: suspend ScrollScope.() -> Unit) = delegate.scroll(priority, block)

    override fun canScrollForward(): Boolean = canScrollForward.value as Boolean
    override fun dispatchRawDelta(delta: Float): Float = delegate.dispatchRawDelta(delta)
    override fun canScrollBackward(): Boolean = canScrollBackward.value as Boolean
    override fun isScrollInProgress(): Boolean = delegate.isScrollInProgress()
}
