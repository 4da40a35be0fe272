// bridge: insets.only(sides) (16 = WindowInsetsSides.Top)
package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only

/**
 * Any sides value but 16 becomes Bottom.
 */
fun ScrollHelper(insets: WindowInsets, sides: Int): WindowInsets =
    insets.only(if (sides == 16) WindowInsetsSides.Top else WindowInsetsSides.Bottom)
