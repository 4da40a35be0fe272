// bridge: Composer.Empty
package runtime

object ComposerMarkers {
    @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty
}
