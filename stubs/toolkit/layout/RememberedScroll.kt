// bridge: the window insets holder: its insets are the system bars
package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composer
import runtime.ComposeUtils

object RememberedScroll {
    class Holder(@JvmField val insets: WindowInsets)
    fun current(composer: Composer): Holder = Holder(ComposeUtils.call(composer) { WindowInsets.systemBars })
}
