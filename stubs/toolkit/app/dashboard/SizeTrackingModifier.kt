// stand-in for the toolkit's internal composed factory of the text-field magnifier
package app.dashboard

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SizeTrackingModifier(val position: () -> Any?, val onSizeChanged: (Any?) -> Any?) : (Modifier, Composer, Int) -> Modifier {
    /**
     * Returns the modifier unchanged, where the toolkit's factory adds a magnifier tracking
     * position and size.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier
}
