/*
 * Toggles one dashboard card name in the visible set and saves the result. For example,
 * {"Hashrate", "Fees"} toggled with "Hashrate" becomes {"Fees"}, and toggling again adds it back.
 */
package settings

import androidx.compose.runtime.MutableState
import com.example.mempal.repository.SettingsRepository

/** Shows or hides one dashboard card and saves the visible set. */
class CardToggleAction(
    private val section: String,
    private val repository: SettingsRepository,
    private val enabledSections: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val state = enabledSections as MutableState<Set<String>>
        state.value = if (section in state.value) state.value - section else state.value + section
        repository.saveVisibleCards(state.value)
    }
}
