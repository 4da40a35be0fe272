// stand-in for a toolkit-internal (modifier, content) layout composable
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object SheetBlocks {
    fun layoutContent(modifier: Modifier, content: Function2<*, *, *>, composer: Composer, changed: Int) {}
}
