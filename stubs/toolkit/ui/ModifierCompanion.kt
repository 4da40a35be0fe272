// bridge: Modifier.Companion
package ui

import androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
