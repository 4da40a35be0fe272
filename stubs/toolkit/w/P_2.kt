@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// w.P_2: RowScopeInstance (a) and RowScope.weight(modifier, 1f) (a(scope, modifier))
package w

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object P_2 {
    @JvmField val a: RowScope = androidx.compose.foundation.layout.RowScopeInstance
    fun a(scope: RowScope, modifier: Modifier): Modifier = with(scope) { modifier.weight(1f) }
}
