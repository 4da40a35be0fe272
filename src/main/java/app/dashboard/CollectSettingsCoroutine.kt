package app.dashboard

import app.composition.BooleanState
import app.gestures.DispatcherHolder
import app.gestures.ScopeWrapper
import app.gestures.ScopedBlock
import app.input.FlowCollectorScope
import app.interaction.SettingsSaver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class CollectSettingsCoroutine(
    val scope: CoroutineScope,
    val settings: BooleanState,
    val chart: SettingsSaver,
    val flag: BooleanState,
) {
    suspend fun collect(receiver: FlowCollectorScope) {
        val loadAction = LoadSettingsAction(
            this.scope,
            this.settings,
            this.chart,
        )
        val toggleAction = ToggleAction(this.flag, 0)
        val defaults = DispatcherHolder.instance
        val wrapper = ScopeWrapper(receiver)
        val block = ScopedBlock(receiver, loadAction, toggleAction, wrapper)
        // Suspends until the block and every coroutine it launches have finished, so collect
        // returns only after all of them complete.
        coroutineScope(block)
    }
}
