// bridge: Composer.Empty
package runtime

import androidx.compose.runtime.Composer

object ComposerConstants {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}
