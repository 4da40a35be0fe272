// bridge: FontWeight.Normal
package font

object FontWeightValue {
    @JvmField val normal = androidx.compose.ui.text.font.FontWeight.Normal
}
