// bridge: an empty semantics block
package platform

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsBlocks {
    @JvmField val defaultBlock: SemanticsPropertyReceiver.() -> Unit = {}
}
