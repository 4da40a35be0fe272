// stand-in for FontFamily.Resolver as the toolkit's internal paragraph code calls it (raw style codes)
package font

import androidx.compose.ui.text.font.FontWeight

interface FontResolver {
    fun resolve(family: Any?, weight: FontWeight, style: Int, synthesis: Int): Any?
}
