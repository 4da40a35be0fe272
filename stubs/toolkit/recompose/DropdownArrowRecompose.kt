// bridge: the restart lambda of the dropdown arrow
package recompose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.DropdownIcons
import runtime.ComposeUtils

class DropdownArrowRecompose(private val icons: DropdownIcons, private val expanded: Boolean, private val modifier: Modifier?, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = icons.dropdownArrow(expanded, modifier, composer, ComposeUtils.updateChangedFlags(changed or 1))
}
