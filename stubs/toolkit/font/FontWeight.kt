// bridge: FontWeight.Normal under its R8-era name
package font

object FontWeight {
    @JvmField val NORMAL = androidx.compose.ui.text.font.FontWeight.Normal
}
