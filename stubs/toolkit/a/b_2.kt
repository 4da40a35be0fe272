// a.b_2: material-icons' cache field behind Icons.Filled.Warning (c = _warning, built on first use)
package a

object b_2 {
    @JvmField var c: androidx.compose.ui.graphics.vector.ImageVector? = null
}
