// bridge: Box(modifier) (the indicator ripple box)
package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeUtils

fun ColumnDefaults.box(modifier: Modifier, composer: Composer, changed: Int) = ComposeUtils.call(composer) { Box(modifier) }
