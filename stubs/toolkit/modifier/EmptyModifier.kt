// bridge: the empty Modifier
package modifier

object EmptyModifier {
    @JvmField val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
