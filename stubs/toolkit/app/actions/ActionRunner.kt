// stand-in for the toolkit's internal DialogWrapper (updateParameters)
package app.actions

import app.handlers.ActionCallback

class ActionRunner {
    fun run(onDismissRequest: () -> Unit, properties: ActionConfig, layoutDirection: ActionCallback) {}
}
