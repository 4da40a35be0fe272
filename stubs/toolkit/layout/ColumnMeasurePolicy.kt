// stand-in: the Column measure policy class — a UI-toolkit internal that the real toolkit keeps for itself
package layout

class ColumnMeasurePolicy(@JvmField val horizontalAlignment: androidx.compose.ui.Alignment.Horizontal)
