// bridge: runtime state factories, Updater.set and the restart-flag helper
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package runtime

import androidx.compose.runtime.Composer

object StateFactory {
    fun <T> derivedStateOf(calculation: () -> T) = androidx.compose.runtime.derivedStateOf(calculation)
    fun <T> mutableStateOf(value: T) = androidx.compose.runtime.mutableStateOf(value)
    fun <T> rememberUpdatedState(value: T, composer: Composer) = ComposeUtils.call(composer) { androidx.compose.runtime.rememberUpdatedState(value) }
    fun <V> setNodeValue(composer: Composer, value: V, block: Any.(V) -> Unit) = composer.apply(value, block)
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
