// bridge: composableLambda / rememberComposableLambda with an explicit composer
package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object ComposableLambdas {
    fun composableLambda(key: Int, composer: Composer, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
    fun rememberComposableLambda(key: Int, composer: Composer, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
