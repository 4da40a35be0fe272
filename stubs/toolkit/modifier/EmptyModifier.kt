// bridge: the empty Modifier
package modifier

import androidx.compose.ui.Modifier

object EmptyModifier {
    @JvmField val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
