// bridge: Rect.Zero
package geometry

object Bounds {
    @JvmField val ZERO = androidx.compose.ui.geometry.Rect.Zero
}
