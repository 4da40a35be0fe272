// stand-in for the toolkit's internal handwriting-gesture rectangle helpers
package graphics

import android.graphics.RectF

object RectConversions {
    fun toBounds(r: RectF) = Bounds(r)

    class Bounds(private val r: RectF) {
        fun overlaps(other: Bounds) = RectF.intersects(r, other.r)
        fun center() = floatArrayOf(r.centerX(), r.centerY())
        fun contains(p: FloatArray) = r.contains(p[0], p[1])
    }
}
