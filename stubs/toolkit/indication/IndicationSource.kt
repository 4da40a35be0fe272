// stand-in for the toolkit's Indication as its internal IndicationModifier fallback calls it
package indication

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer

interface IndicationSource {
    fun rememberInstance(interactions: InteractionSource, composer: Composer): Any?
}
