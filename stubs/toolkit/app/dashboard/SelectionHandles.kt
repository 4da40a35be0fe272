// stand-in for the toolkit's internal (TextField)SelectionHandle composable
package app.dashboard

import androidx.compose.runtime.Composer
import selection.HandleSpec

object SelectionHandles {
    fun selectionHandle(handle: HandleSpec, isStart: Boolean, composer: Composer, changed: Int) {}
}
