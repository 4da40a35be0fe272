// bridge: PathNode.MoveTo
package vector

typealias MoveCommand = androidx.compose.ui.graphics.vector.PathNode.MoveTo
