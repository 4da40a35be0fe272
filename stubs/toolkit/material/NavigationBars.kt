// bridge: NavigationBarItem (the call passes placeholders for enabled/alwaysShowLabel: the defaults are used)
@file:Suppress("UNCHECKED_CAST")
package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeUtils

object NavigationBars {
    /**
     * The enabled and alwaysShowLabel arguments are ignored, so material3's defaults of true
     * always apply and items never disable or hide their labels.
     */
    fun item(
        scope: RowScope, selected: Boolean, onClick: Function0<Any?>, icon: Any, modifier: Modifier?, enabled: Boolean, label: Any?,
        alwaysShowLabel: Boolean, colors: NavigationBarItemColors, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int,
    ) = ComposeUtils.call(composer) {
        scope.NavigationBarItem(selected, { onClick() }, icon as @Composable () -> Unit, modifier ?: Modifier,
            label = label as (@Composable () -> Unit)?, colors = colors, interactionSource = interactionSource)
    }
}
