// bridge: updateChangedFlags and CompositionLocalProvider with an explicit composer
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import runtime.ComposeUtils as Bridge

/**
 * provideValue and provideValues ignore changed, which compiled CompositionLocalProvider calls use
 * for skipping.
 */
object ComposeUtils {
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
    fun provideValues(values: Array<ProvidedValue<*>>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        Bridge.call(composer) { CompositionLocalProvider(*values) { (content as @Composable () -> Unit)() } }
    fun provideValue(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        Bridge.call(composer) { CompositionLocalProvider(value) { (content as @Composable () -> Unit)() } }
}
