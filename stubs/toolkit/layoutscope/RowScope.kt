// bridge: RowScope
package layoutscope

typealias RowScope = androidx.compose.foundation.layout.RowScope
