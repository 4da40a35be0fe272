// bridge: cached ArrowDropDown icon, IntSize.toSize, a Box wrapper
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import runtime.ComposeUtils

/**
 * arrowDropDownIcon stays null here; Icons.Filled.ArrowDropDown builds its vector on first read.
 */
object ContentHelper {
    @JvmField var arrowDropDownIcon: ImageVector? = null
    fun toSize(packed: Long): Size = Size((packed shr 32).toFloat(), packed.toInt().toFloat())
    fun wrapContent(modifier: Modifier, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        ComposeUtils.call(composer) { Box(modifier) { (content as @Composable () -> Unit)() } }
}
