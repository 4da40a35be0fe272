// bridge: mutableStateOf and Updater.set (Composer.apply)
package runtime

import androidx.compose.runtime.Composer

object States {
    fun <T> mutableStateOf(value: T) = androidx.compose.runtime.mutableStateOf(value)
    fun <V> setNodeProperty(composer: Composer, value: V, block: Any.(V) -> Unit) = composer.apply(value, block)
}
