/*
 * Builds a pointer-input handler for a settings view. collect pairs an action that loads settings
 * over scope, settings and chart with a toggle of flag, and runs both with the receiver in a new
 * coroutine scope.
 */
package app.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.gestures.DispatcherHolder
import app.gestures.ScopeWrapper
import app.gestures.ScopedBlock
import app.interaction.SettingsSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class CollectSettingsCoroutine(
    val scope: CoroutineScope,
    val settings: MutableState<Any?>,
    val chart: SettingsSaver,
    val flag: MutableState<Any?>,
) {
    suspend fun collect(receiver: PointerInputScope) {
        val loadAction = LoadSettingsAction(
            this.scope,
            this.settings,
            this.chart,
        )
        val toggleAction = ToggleAction(this.flag, 0)
        val defaults = DispatcherHolder.instance
        val wrapper = ScopeWrapper(receiver)
        val block = ScopedBlock(receiver, loadAction, toggleAction, wrapper)
        // coroutineScope returns only after block and every coroutine it starts have finished, so
        // collect stays suspended for as long as block runs.
        coroutineScope(block)
    }
}
