// stand-in for packed Constraints as the toolkit's internal measure code handles them
package unit

class ConstraintsBox(@JvmField val value: Long) {
    companion object {
        /**
         * copy returns c unchanged, and the readers give fixed bounds instead of unpacking them
         * from c.
         */
        fun copy(c: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = c
        fun minWidth(c: Long) = 0
        fun maxWidth(c: Long) = Int.MAX_VALUE
        fun minHeight(c: Long) = 0
        fun maxHeight(c: Long) = Int.MAX_VALUE
    }
}
