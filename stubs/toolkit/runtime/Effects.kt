// bridge: LaunchedEffect(key, block); stand-ins for the toolkit-internal scope/disposable-effect helpers the FW branches call
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object Effects {
    /** block is a `suspend (CoroutineScope) -> Unit`, typed or as the Function2 it compiles to. */
    fun launchedEffect(composer: Composer, key: Any?, block: Any) =
        ComposeUtils.call(composer) { LaunchedEffect(key) { ComposeUtils.cast<suspend (CoroutineScope) -> Unit>(block)(this) } }
    fun createScope(context: CoroutineContext, composer: Composer): CoroutineScope = CoroutineScope(context)
    /**
     * Never runs effect, unlike a real DisposableEffect, which runs it on entering composition.
     */
    fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer) {}
}
