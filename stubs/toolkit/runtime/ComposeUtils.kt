// bridge: runtime helpers (updateChangedFlags, Updater.set, CompositionLocalProvider) with an explicit composer
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

object ComposeUtils {
    fun changedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
    fun <T, V> update(composer: Composer, value: V, block: T.(V) -> Unit) = composer.apply(value, block)

    fun provide(value: ProvidedValue<*>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        call(composer) { CompositionLocalProvider(value) { (content as @Composable () -> Unit)() } }

    /** An unchecked cast: Kotlin's `as` on a function type checks the arity, and ComposableLambdaImpl reports 2. */
    fun <T> cast(value: Any?): T = value as T

    /** Runs a composable with the composer the caller holds. */
    fun <T> call(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 1)
}
