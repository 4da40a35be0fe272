// stand-in for Alignment.Vertical as the toolkit's internal transition code calls it
package modifier

interface VerticalAligner {
    fun align(size: Int, space: Int): Int
}
