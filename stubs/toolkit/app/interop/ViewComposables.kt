// stand-in for a toolkit-internal view-interop composable
package app.interop

import android.view.View
import androidx.compose.runtime.Composer
import app.handlers.ActionData

object ViewComposables {
    fun viewContent(view: View, data: ActionData, onDismiss: Function0<Unit>, composer: Composer, changed: Int) {}
}
