// stand-in for the toolkit's internal FontFamilyResolverImpl.resolve (typeface state)
package font

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class FontResolverImpl {
    /**
     * Always a state holding null, where the toolkit resolver's state holds a resolved typeface.
     */
    fun resolve(family: Any?, weight: androidx.compose.ui.text.font.FontWeight, style: Int, synthesis: Int): State<Any?> = mutableStateOf(null)
}
