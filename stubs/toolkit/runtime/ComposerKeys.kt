// bridge: Composer.Empty
package runtime

object ComposerKeys {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
