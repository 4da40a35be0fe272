// bridge: ColumnScope
package layout

typealias ColumnContentScope = androidx.compose.foundation.layout.ColumnScope
