// bridge: Stroke
package drawing

typealias StrokeStyle = androidx.compose.ui.graphics.drawscope.Stroke
