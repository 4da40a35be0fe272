@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
// bridge: ColumnScope instance
package layout

import androidx.compose.foundation.layout.ColumnScopeInstance

object ColumnScope {
    @JvmField val instance: androidx.compose.foundation.layout.ColumnScope = ColumnScopeInstance
}
