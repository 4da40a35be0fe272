// bridge: Shape
package graphics

typealias ShapeState = androidx.compose.ui.graphics.Shape
