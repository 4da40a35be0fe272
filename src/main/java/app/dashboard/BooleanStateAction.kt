package app.dashboard

import androidx.compose.runtime.MutableState
import app.weltabex.ui.SettingsActions
import model.HeldValue
import runtime.setValue

/**
 * Zero-argument action over one MutableState<Any?>, selected by caseIndex. Cases 0 and 1 read the value
 * and the rest write it. Any index above 12 falls back to writing false.
 */
class BooleanStateAction(
    val state: MutableState<Any?>,
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> state.value as Boolean
            1 -> state.value as HeldValue
            2 -> state.setValue(Unit)
            3 -> state.setValue(!(state.value as Boolean))
            4 -> state.setValue(false)
            5 -> {
                SettingsActions.updateState(state, false)
                Unit
            }
            6 -> state.setValue(!(state.value as Boolean))
            7 -> state.setValue(false)
            8 -> state.setValue(false)
            9 -> state.setValue(false)
            10 -> state.setValue(false)
            11 -> state.setValue(false)
            12 -> state.setValue(!(state.value as Boolean))
            else -> state.setValue(false)
        }
    }
}
