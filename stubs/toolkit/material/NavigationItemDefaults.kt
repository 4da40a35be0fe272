// bridge: NavigationBarItemDefaults.colors
package material

import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import runtime.ComposeUtils

object NavigationItemDefaults {
    fun colors(selectedIcon: Color, selectedText: Color, indicator: Color, unselectedIcon: Color, unselectedText: Color, composer: Composer) =
        ComposeUtils.call(composer) {
            NavigationBarItemDefaults.colors(selectedIcon, selectedText, indicator, unselectedIcon, unselectedText)
        }
}
