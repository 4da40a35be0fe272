// bridge: Alignment values
package ui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val start: Alignment.Horizontal = Alignment.Start
}
