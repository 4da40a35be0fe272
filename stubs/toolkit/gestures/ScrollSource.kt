// stand-in for the toolkit's ScrollableState as the decompiled code calls it (methods, not properties)
package gestures

interface ScrollSource {
    suspend fun scroll(priority: Int, block: ScrollPriorityBlock)
    fun canScrollForward(): Boolean
    fun dispatchRawDelta(delta: Float): Float
    fun canScrollBackward(): Boolean
    fun isScrollInProgress(): Boolean
}
