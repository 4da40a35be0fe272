// bridge: Composer.materialize and Modifier.composed
@file:Suppress("UNCHECKED_CAST")
package modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.InspectorInfo

object ComposedModifiers {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    fun composed(receiver: Modifier, inspectorInfo: (InspectorInfo) -> Unit, factory: Any): Modifier =
        receiver.composed(inspectorInfo, factory as @Composable Modifier.() -> Modifier)
}
