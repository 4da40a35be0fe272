// stand-in for Measurable as the toolkit's internal text-field measure code calls it (packed constraints)
package layout

import androidx.compose.ui.layout.Placeable

interface Measurable {
    fun measure(constraints: Long): Placeable
}
