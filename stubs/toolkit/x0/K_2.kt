// x0.K_2: traverseDescendants(node, block)
package x0

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.traverseDescendants

object K_2 {
    fun q(node: w0_2, block: (w0_2) -> TraverseDescendantsAction) = node.traverseDescendants(block)
}
