/*
 * Provides the radio rows, the above/below selector and the numeric text field used in the alert
 * cards. Each has a plain composable form and an explicit-composer form that FeeAlertCard calls.
 * The explicit forms cast a composable lambda to (Composer, Int), call it in the given composer
 * and replace a null modifier with the empty Modifier. Colours come from ColorDefaults: the accent
 * when selected or focused, the text colour otherwise.
 */
package app.weltabex.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import app.theme.ColorDefaults

/** A radio row: the whole row selects. */
@Composable
fun PresetSelector(label: String, selected: Boolean, onSelect: () -> Unit, modifier: Modifier = Modifier) {
    // selectable on the Row makes the whole row the click target and reports the RadioButton role
    // to accessibility services.
    Row(
        modifier.selectable(selected = selected, onClick = onSelect, role = Role.RadioButton),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onClick null the button has no handler of its own, so taps go to the row and there
        // is a single click target.
        RadioButton(selected = selected, onClick = null, colors = RadioButtonDefaults.colors(selectedColor = ColorDefaults.accent))
        Text(label, color = ColorDefaults.text)
    }
}

/** Chooses between alerting above (true) or below (false) the threshold. */
@Composable
fun AlertModeSelector(isRising: Boolean, onModeChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    // selectableGroup marks the two rows as one group, so accessibility services present them as a
    // single choice.
    Column(modifier.selectableGroup()) {
        // The second row uses !isRising, so exactly one of the two rows is always selected.
        PresetSelector("Above threshold", isRising, { onModeChange(true) })
        PresetSelector("Below threshold", !isRising, { onModeChange(false) })
    }
}

/** [AlertModeSelector] called with an explicit composer, as FeeAlertCard does. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun AlertModeSelector(isRising: Boolean, onModeChange: (Boolean) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
    // A null modifier becomes Modifier, which matches the default of the composable form.
    val content: @Composable () -> Unit = { AlertModeSelector(isRising, onModeChange, modifier ?: Modifier) }
    (content as (Composer, Int) -> Unit)(composer, 1)
}

/** A single-line field for whole numbers, or for text with another [keyboardType]. */
@Composable
fun NumberInputField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Number,
) {
    // fillMaxWidth is added to the caller's modifier, so the field always spans the full width.
    // The keyboard type only picks the soft keyboard; pasted text that is not a number still
    // reaches onValueChange, and IntervalInputHandler turns such text into 0.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = ColorDefaults.accent,
            unfocusedTextColor = ColorDefaults.text,
            focusedBorderColor = ColorDefaults.accent,
            unfocusedBorderColor = ColorDefaults.text,
        )
    )
}

/** [NumberInputField] called with an explicit composer, as FeeAlertCard does. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun NumberInputField(value: String, onValueChange: (String) -> Unit, label: String, modifier: Modifier?, composer: Composer, changed: Int) {
    // keyboardType is not passed, so this form always shows the number keyboard.
    val content: @Composable () -> Unit = { NumberInputField(value, onValueChange, label, modifier ?: Modifier) }
    (content as (Composer, Int) -> Unit)(composer, 1)
}

/** Label of the mempool-size threshold field. */
val ThresholdFieldLabel: @Composable () -> Unit = { Text("Threshold (vMB)") }
