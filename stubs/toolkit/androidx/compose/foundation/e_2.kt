// bridge: foundation's IndicationKt facade (a = Modifier.indication)
package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier

object e_2 {
    @JvmStatic fun a(modifier: Modifier, source: InteractionSource, indication: Indication?): Modifier = modifier.indication(source, indication)
}
