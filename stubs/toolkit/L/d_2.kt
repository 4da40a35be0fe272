@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// L.d_2: Updater.set (inside inline Layout) and updateChangedFlags of the Compose runtime
package L

import androidx.compose.runtime.Composer

object d_2 {
    fun <T, V> G(composer: Composer, value: V, block: T.(V) -> Unit) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    fun L(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
