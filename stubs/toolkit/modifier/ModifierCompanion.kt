// bridge: Modifier.Companion
package modifier

import androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
