// bridge: Composer.materialize and Modifier.composed
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.InspectorInfo

object ComposedModifier {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    fun composed(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        modifier.composed(inspectorInfo, factory as @Composable Modifier.() -> Modifier)
}
