// bridge: PathNode.RelativeLineTo
package vector

typealias RelativeLineCommand = androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
