// bridge: Spacer(modifier)
package layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeUtils

object Spacers {
    fun spacer(composer: Composer, modifier: Modifier) = ComposeUtils.call(composer) { Spacer(modifier) }
}
