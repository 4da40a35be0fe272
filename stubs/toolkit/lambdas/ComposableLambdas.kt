// bridge: rememberComposableLambda with an explicit composer
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import runtime.ComposeUtils

object ComposableLambdas {
    fun rememberLambda(key: Int, composer: Composer, block: Any): ComposableLambda =
        ComposeUtils.call(composer) { rememberComposableLambda(key, true, block) }
}
