// bridge: LaunchedEffect(key, block)
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

object Effects {
    fun launchedEffect(composer: Composer, key: Any?, block: suspend (CoroutineScope) -> Unit) =
        ComposeUtils.call(composer) { LaunchedEffect(key) { block(this) } }
}
