// bridge: ComposableLambda.invoke with two arguments
package app.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

fun ComposableLambda.render(a: Any?, b: Any?, composer: Composer, changed: Int) = invoke(a, b, composer, changed)
