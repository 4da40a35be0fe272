// bridge: material3 IconButton(onClick, content)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeUtils

object IconButtonComposables {
    fun iconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: MutableInteractionSource?, content: Any?, composer: Composer, changed: Int, default: Int) =
        ComposeUtils.call(composer) {
            // The colors argument is dropped, so the button always uses IconButton's default
            // colours, whatever the caller passes.
            IconButton(onClick, modifier ?: Modifier, if (default and 4 != 0) true else enabled, interactionSource = interactionSource, content = content as @Composable () -> Unit)
        }
}
