// stand-in for a toolkit-internal content registry (material3/lazy internals)
package lazy

import androidx.compose.runtime.Composer

class ContentRegistry {
    @JvmField val entries = mutableListOf<Any?>()
    fun render(state: ContentState, composer: Composer, changed: Int) {}
}
