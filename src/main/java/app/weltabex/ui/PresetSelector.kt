package app.weltabex.ui

import androidx.compose.runtime.MutableIntState

// Stores the index chosen by presetIndex in the shared int state
class PresetSelector(
    private val state: MutableIntState,
    private val presetIndex: Int,
) {
    // Applies the selected index; unknown values fall back to 1
    operator fun invoke() {
        // Only 0, 1 and 2 are stored as given. Any other value, including negatives, is stored as
        // 1.
        when (presetIndex) {
            0 -> {
                state.intValue = 0
            }

            1 -> {
                state.intValue = 1
            }

            2 -> {
                state.intValue = 2
            }

            else -> {
                state.intValue = 1
            }
        }
    }
}
