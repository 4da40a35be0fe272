// bridge: ComposeUiNode.Constructor and its Set* blocks (used by inline Layout)
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object NodeSetters {
    @JvmField val constructor: () -> Any = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy as Any.(MeasurePolicy) -> Unit
    @JvmField val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals as Any.(CompositionLocalMap) -> Unit
    @JvmField val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash as Any.(Int) -> Unit
    @JvmField val setModifier = ComposeUiNode.SetModifier as Any.(Modifier) -> Unit
}
