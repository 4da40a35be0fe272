// stand-in for the toolkit's ScrollableState as the app calls it (methods, not properties)
package gestures

import androidx.compose.foundation.gestures.ScrollScope

interface ScrollSource {
    suspend fun scroll(priority: Int, block: suspend ScrollScope.() -> Unit)
    fun canScrollForward(): Boolean
    fun dispatchRawDelta(delta: Float): Float
    fun canScrollBackward(): Boolean
    fun isScrollInProgress(): Boolean
}
