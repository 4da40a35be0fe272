// bridge: ColumnScope instance
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package layout

import androidx.compose.foundation.layout.ColumnScopeInstance

object ColumnScope {
    @JvmField val instance: androidx.compose.foundation.layout.ColumnScope = ColumnScopeInstance
}
