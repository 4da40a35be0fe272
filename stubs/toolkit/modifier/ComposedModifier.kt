// bridge: Composer.materialize
package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ComposedModifier {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    fun materializeComposed(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
