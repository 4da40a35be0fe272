// bridge: Dialog(onDismissRequest, properties, content)
@file:Suppress("UNCHECKED_CAST")
package app.popup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import runtime.ComposeUtils

object PopupComposables {
    fun popupContent(onDismissRequest: Function0<Unit>, properties: DialogProperties, content: ComposableLambda, composer: Composer, changed: Int) =
        ComposeUtils.call(composer) { Dialog(onDismissRequest, properties, content as @Composable () -> Unit) }
}
