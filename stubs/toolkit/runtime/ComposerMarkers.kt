// bridge: Composer.Empty
package runtime

import androidx.compose.runtime.Composer

object ComposerMarkers {
    @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty
}
