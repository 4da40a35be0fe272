// stand-in for the toolkit's internal node invalidation helpers
package nodeutil

/**
 * All three methods do nothing, whereas the real helpers schedule work.
 */
object NodeInvalidation {
    fun invalidateSemantics(node: Any) {}
    fun invalidateMeasurement(node: Any) {}
    fun invalidateDraw(node: Any) {}
}
