// stand-in for an Offset boxed with its packed value, as the toolkit's internal gesture code passes it
package geometry

import androidx.compose.ui.geometry.Offset

class PackedOffset(@JvmField val packedValue: Long) {
    companion object {
        /**
         * Returns packed unchanged and ignores position, unlike Offset subtraction, which gives
         * their difference.
         */
        fun minus(position: Offset, packed: Long): Long = packed
    }
}
