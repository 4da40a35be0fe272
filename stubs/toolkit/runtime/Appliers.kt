// bridge: Updater.set (Composer.apply)
package runtime

import androidx.compose.runtime.Composer

object Appliers {
    fun <V> set(composer: Composer, value: V, block: Any.(V) -> Unit) = composer.apply(value, block)
}
