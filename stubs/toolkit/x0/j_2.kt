@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
// x0.j_2: ComposeUiNode.Companion (b = Constructor, c = SetModifier, d = SetResolvedCompositionLocals,
// e = SetMeasurePolicy, f = SetCompositeKeyHash); typed loosely because ComposeUiNode is internal
package x0

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object j_2 {
    @JvmField val b: () -> Any = ComposeUiNode.Constructor
    @JvmField val c = ComposeUiNode.SetModifier as Any.(Modifier) -> Unit
    @JvmField val d = ComposeUiNode.SetResolvedCompositionLocals as Any.(CompositionLocalMap) -> Unit
    @JvmField val e = ComposeUiNode.SetMeasurePolicy as Any.(MeasurePolicy) -> Unit
    @JvmField val f = ComposeUiNode.SetCompositeKeyHash as Any.(Int) -> Unit
}
