/*
 * Turns each edit of a threshold text field into a whole number, writes it to the state, then
 * passes the same value to the callback.
 */
package app.weltabex.ui

import androidx.compose.runtime.MutableIntState

/** Threshold field input: the text as a whole number (0 when it is not one) goes to the state and the callback. */
class ThresholdInputHandler(@Suppress("UNUSED_PARAMETER") kind: Int, private val onThresholdChange: (Int) -> Unit, private val threshold: MutableIntState) : (String) -> Unit {
    override fun invoke(text: String) {
        // Blank or non-numeric text such as "12a" becomes 0; a sign is kept, so "-5" stays -5.
        val value = text.toIntOrNull() ?: 0
        threshold.intValue = value
        onThresholdChange(value)
    }
}
