// bridge: LocalContentColor
package app.ui

object TextStyleProvider {
    @JvmField val local = androidx.compose.material3.LocalContentColor
}
