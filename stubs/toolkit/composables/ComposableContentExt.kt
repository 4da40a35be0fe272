// bridge: ComposableLambda.invoke with a receiver argument
package composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

fun ComposableLambda.render(a: Any?, composer: Composer, changed: Int) = invoke(a, composer, changed)
