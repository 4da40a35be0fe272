// stand-in for a material3 internal token dimension lookup (dp value)
package material

import androidx.compose.runtime.Composer

object Dimensions {
    /**
     * Always returns 0 for any token, not that token's dp value.
     */
    fun size(token: Int, composer: Composer): Float = 0f
}
