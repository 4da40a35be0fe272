// bridge: MeasureScope
package layoutnode

typealias MeasureHost = androidx.compose.ui.layout.MeasureScope
