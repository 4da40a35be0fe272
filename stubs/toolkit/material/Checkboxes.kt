// bridge: material3 Checkbox (the call passes a placeholder for enabled: the default is used)
package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeUtils

object Checkboxes {
    /**
     * The enabled argument is dropped, so material3's default of true always applies and the
     * checkbox never disables.
     */
    fun checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, enabled: Boolean, colors: CheckboxColorSet,
                 interactionSource: MutableInteractionSource?, composer: Composer, changed: Int) =
        ComposeUtils.call(composer) { Checkbox(checked, onCheckedChange, Modifier, colors = colors.toColors(), interactionSource = interactionSource) }
}
