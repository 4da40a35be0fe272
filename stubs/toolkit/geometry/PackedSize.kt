// stand-in for a Size boxed with its packed value, as the toolkit's internal code passes it
package geometry

class PackedSize(@JvmField val packedValue: Long) {
    companion object {
        /**
         * True only when every bit is zero, whereas Size.isEmpty is true when either dimension is
         * zero or less.
         */
        fun isEmpty(packed: Long) = packed == 0L
    }
}
