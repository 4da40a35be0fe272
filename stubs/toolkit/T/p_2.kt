// T.p_2: rememberComposableLambda, called with an explicit composer
package T

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object p_2 {
    fun b(key: Int, composer: Composer, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
