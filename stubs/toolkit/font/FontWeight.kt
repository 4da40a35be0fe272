// bridge: FontWeight.Normal under a short name
package font

object FontWeight {
    @JvmField val NORMAL = androidx.compose.ui.text.font.FontWeight.Normal
}
