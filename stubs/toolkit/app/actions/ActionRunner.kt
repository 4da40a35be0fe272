// stand-in for the toolkit's internal DialogWrapper (updateParameters)
package app.actions

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties

class ActionRunner {
    /**
     * Does nothing, whereas Compose's dialog wrapper applies the new dismiss callback, properties
     * and layout direction.
     */
    fun run(onDismissRequest: () -> Unit, properties: DialogProperties, layoutDirection: LayoutDirection) {}
}
