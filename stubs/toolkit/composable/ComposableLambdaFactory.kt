// bridge: composableLambda(composer, key, tracked, block)
package composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object ComposableLambdaFactory {
    fun create(key: Int, composer: Composer, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
    fun remember(key: Int, composer: Composer, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
