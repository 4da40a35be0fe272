// bridge: SolidColor
package graphics

typealias SolidFill = androidx.compose.ui.graphics.SolidColor
