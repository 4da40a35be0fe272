package app.weltabex.ui

import androidx.compose.runtime.MutableState
import com.example.mempal.repository.SettingsRepository

// Loads the set of visible card keys from the settings repository into Compose state
class VisibleCardsCollector(
    private val repository: SettingsRepository,
    private val visibleCardsState: MutableState<Set<String>>,
) {
    // Reads the visible card keys once and stores them in the Compose state
    suspend fun collect() {
        val visibleCards = repository.getVisibleCards()
        // Reads once per call, so later repository changes reach the state only when collect runs
        // again.
        visibleCardsState.value = visibleCards
    }
}
