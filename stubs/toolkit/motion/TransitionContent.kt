// stand-in for the toolkit's internal AnimatedContent/Visibility content holder
package motion

import androidx.compose.runtime.Composer

class TransitionContent {
    fun render(scope: TransitionScope, composer: Composer, changed: Int) {}
}
