// x0.w0_2: TraversableNode (s = traverseKey)
package x0

import androidx.compose.ui.node.TraversableNode

interface w0_2 : TraversableNode {
    val s: Any
    override val traverseKey: Any get() = s
}
