// bridge: RowScope instance and RowScope.weight
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/**
 * weight always applies factor 1f, default fill.
 */
object RowScopes {
    @JvmField val instance: RowScope = RowScopeInstance
    fun weight(scope: RowScope, modifier: Modifier): Modifier = with(scope) { modifier.weight(1f) }
}
