// bridge: Composer.Empty
package runtime

object ComposerConstants {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}
