// Y.a_2: Composer.materialize(modifier)
package Y

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object a_2 {
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
