// bridge: PathNode.Close
package vector

object PathCommands {
    @JvmField val close = androidx.compose.ui.graphics.vector.PathNode.Close
}
