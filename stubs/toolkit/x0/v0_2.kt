// x0.v0_2: TraversableNode.Companion.TraverseDescendantsAction
package x0

typealias v0_2 = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
