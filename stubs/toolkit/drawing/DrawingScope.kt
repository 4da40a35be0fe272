// bridge: DrawScope
package drawing

typealias DrawingScope = androidx.compose.ui.graphics.drawscope.DrawScope
