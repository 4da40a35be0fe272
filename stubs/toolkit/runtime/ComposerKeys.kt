// bridge: Composer.Empty
package runtime

import androidx.compose.runtime.Composer

object ComposerKeys {
    @JvmField val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
