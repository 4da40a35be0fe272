// bridge: LocalShapes
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.ui

object LocalShapes {
    @JvmField val provider = androidx.compose.material3.LocalShapes
}
