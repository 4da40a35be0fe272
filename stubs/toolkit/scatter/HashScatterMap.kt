// stand-in for androidx.collection's MutableScatterMap as the Composer's internal code walks it
package scatter

class HashScatterMap(capacity: Int) {
    @JvmField val keys = arrayOfNulls<Any?>(capacity)
    @JvmField val values = arrayOfNulls<Any?>(capacity)
    fun findInsertIndex(key: Any): Int = keys.indexOf(key).let { if (it >= 0) it else keys.indexOf(null).inv() }
}
