/*
 * Renders the settings for the mempool size alert: a title row with a switch, a sentence whose
 * wording follows the alert direction, and, while the switch is on, a direction selector, a
 * threshold field and a check interval field. The card holds no state of its own. It only reads
 * the values it is given and reports each change through its callbacks, so the caller must pass
 * the new values back for the display to change. The one exception is alertText, which the card
 * writes directly so that the raw typed text is kept.
 */
package app.weltabex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme.ColorDefaults

// Card content with the mempool size alert configuration
class MempoolAlertCard(
    private val aboveThreshold: Boolean,
    private val showIntervalField: Boolean,
    private val onShowIntervalChange: (Boolean) -> Unit,
    private val onAboveThresholdChange: (Boolean) -> Unit,
    private val alertText: MutableState<String>,
    private val onAlertTextChange: (Float) -> Unit,
    private val intervalMinutes: Int,
    private val onIntervalChange: (Int) -> Unit,
) {
    /** Renders the mempool alert card. */
    @Composable
    operator fun ColumnScope.invoke() {
        // Fills the card width with 16dp side and bottom padding and 12dp top padding, and spaces
        // every child 8dp apart.
        androidx.compose.foundation.layout.Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.Start,
        ) {
            // Read once here and shared by the title and the description text below.
            val typography = MaterialTheme.typography
            // Title with the on/off switch
            androidx.compose.foundation.layout.Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Mempool Size",
                    color = ColorDefaults.accent,
                    style = typography.headlineMedium
                )
                // The switch is bound to showIntervalField, the same flag that shows or hides the
                // form below. Toggling it only calls onShowIntervalChange, so the form appears or
                // disappears only after the caller passes the new value back.
                Switch(
                    checked = showIntervalField,
                    onCheckedChange = onShowIntervalChange,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = ColorDefaults.accent,
                        uncheckedThumbColor = Color.Gray,
                        uncheckedTrackColor = ColorDefaults.uncheckedTrack,
                    )
                )
            }
            // The direction picks the phrase, so false gives "Get notified when mempool size falls
            // below threshold."
            Text(
                text = "Get notified when mempool size ${if (aboveThreshold) "rises above" else "falls below"} threshold.",
                color = ColorDefaults.text,
                style = typography.titleMedium
            )
            // While the switch is off, these fields leave the composition. Their values stay in
            // the caller's state, and alertText keeps its partly typed text.
            if (showIntervalField) {
                androidx.compose.foundation.layout.Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Receives the same direction flag and callback that drive the description
                    // above, so the two stay in step.
                    AlertModeSelector(aboveThreshold, onAboveThresholdChange)
                    // Each edit is stored in alertText before parsing, so incomplete input such as
                    // "1." or "" still shows in the field. Only text that parses as a Float is
                    // forwarded: "2.5" sends 2.5f, while "abc" sends nothing and the caller keeps
                    // its last valid threshold.
                    OutlinedTextField(
                        value = alertText.value,
                        onValueChange = { newValue ->
                            alertText.value = newValue
                            newValue.toFloatOrNull()?.let { onAlertTextChange(it) }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = ThresholdFieldLabel,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = ColorDefaults.accent,
                            unfocusedTextColor = ColorDefaults.text,
                            focusedBorderColor = ColorDefaults.accent,
                            unfocusedBorderColor = ColorDefaults.text,
                        )
                    )
                    // An empty field stands for an interval of 0
                    NumberInputField(
                        if (intervalMinutes == 0) "" else intervalMinutes.toString(),
                        { onIntervalChange(it.toIntOrNull() ?: 0) },
                        "Check Interval (minutes)"
                    )
                }
            }
        }
    }
}
