/*
 * Reads a state's value as a Boolean; a null or non-Boolean value throws.
 */
package settings

import androidx.compose.runtime.MutableState

object SettingsScreen {
    fun isEnabled(state: MutableState<*>): Boolean = state.value as Boolean
}
