// bridge: ColumnScopeInstance
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package layout

object CardScope {
    @JvmField val INSTANCE: androidx.compose.foundation.layout.ColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance
}
