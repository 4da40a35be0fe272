// bridge: EmptyPath
package vector

object VectorDefaults {
    @JvmField val emptyNodes = androidx.compose.ui.graphics.vector.EmptyPath
}
