/*
 * Lays out the fee-rate alert settings and the rate-type dropdown with explicitly passed
 * composers. FeeAlertSection opens a restart group and remembers the editable threshold and the
 * menu's open flag. It passes them, with the caller's callbacks, to FeeAlertCard inside a Card,
 * and registers FeeAlertCardUpdater to rerun itself. FeeRateMenuContent draws the read-only field
 * and one item per label. Each item's click goes to a FeeRateSelector built with that item's
 * position, and dismissing the menu closes it through setMenuExpanded. The callbacks are
 * ValueCallback, so their argument types are not checked here.
 */
package app.weltabex.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AppColors
import com.example.mempal.model.FeeRateType

/** A one-argument callback whose argument type depends on the slot (Boolean, Int or FeeRateType). */
typealias ValueCallback = (Any?) -> Unit

/**
 * Shared setter; the dropdown's dismiss handler uses it to close the menu.
 */
fun setMenuExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}

/**
 * The fee-rate alert settings: [FeeAlertCard] inside a Card, with the threshold and the menu state
 * remembered here. [showCard] is the above/below flag. It restarts through [FeeAlertCardUpdater].
 */
@Suppress("UNCHECKED_CAST")
internal fun FeeAlertSection(
    isEnabled: Boolean, intervalMinutes: Int, feeRateType: FeeRateType, thresholdValue: Int, showCard: Boolean,
    onToggle: ValueCallback, onModeChange: ValueCallback, onThresholdChange: ValueCallback,
    onRateTypeChange: ValueCallback, onIntervalChange: ValueCallback, composer: Composer, changed: Int,
) {
    // The key is a fixed number that identifies this restart group.
    val restart = composer.startRestartGroup(-1137021374)
    // The threshold is taken from thresholdValue only the first time. If a caller first passes 5
    // and later 10, the field keeps 5 until it is edited, for as long as this section stays
    // composed. The menu always starts closed.
    val section: @Composable () -> Unit = {
        val threshold = remember { mutableIntStateOf(thresholdValue) }
        val menuExpanded = remember { mutableStateOf(false) }
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = AppColors.surface)) {
            // FeeAlertCard takes its arguments in a different order: showCard comes first, and it
            // gets the remembered threshold and menuExpanded states instead of raw values.
            FeeAlertCard(
                showCard, isEnabled, onToggle, onModeChange, threshold, onThresholdChange, intervalMinutes,
                onIntervalChange, menuExpanded, feeRateType, onRateTypeChange,
            )(this, currentComposer, 0)
        }
    }
    (section as (Composer, Int) -> Unit)(restart, 1)
    // The updater keeps the raw thresholdValue, but on a restart the remembered threshold
    // survives, so the card still shows the edited value.
    restart.endRestartGroup()?.updateScope(
        FeeAlertCardUpdater(
            isEnabled, intervalMinutes, feeRateType, thresholdValue, showCard, onToggle, onModeChange,
            onThresholdChange, onRateTypeChange, onIntervalChange, changed,
        )
    )
}

/** Content of the fee-rate type dropdown: the read-only field and one item per type (FeeRateSelector kinds 0-3). */
@OptIn(ExperimentalMaterial3Api::class)
internal class FeeRateMenuContent(
    private val feeRateType: FeeRateType,
    private val menuExpanded: MutableState<Boolean>,
    private val onRateTypeChange: ValueCallback,
    @Suppress("unused") private val kind: Int,
) : (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit {
    /**
     * Each item passes its position in this list to FeeRateSelector, so reordering changes which
     * position a label carries.
     */
    private val labels = listOf(
        FeeRateType.NEXT_BLOCK to "Next Block", FeeRateType.THREE_BLOCKS to "3 Blocks",
        FeeRateType.SIX_BLOCKS to "6 Blocks", FeeRateType.DAY_BLOCKS to "1 Day",
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        // Menu is an extension on the dropdown scope, so it is called on the scope passed in; that
        // scope supplies menuAnchor and ExposedDropdownMenu.
        val content: @Composable () -> Unit = { scope.Menu() }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun ExposedDropdownMenuBoxScope.Menu() {
        // first throws if feeRateType has no entry in labels, so the type passed in must be one of
        // the four listed. onValueChange ignores input because the field is read-only, and the
        // PrimaryNotEditable anchor lets a tap on the field open the menu.
        OutlinedTextField(
            value = labels.first { it.first == feeRateType }.second,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
            readOnly = true,
            label = { Text("Fee Rate Type") },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = menuExpanded.value) },
        )
        // Dismissing only closes the menu; the rate type stays as it was.
        ExposedDropdownMenu(expanded = menuExpanded.value, onDismissRequest = { setMenuExpanded(menuExpanded, false) }) {
            // A new FeeRateSelector is made for each item on every composition, carrying the
            // item's index and the shared menu state.
            labels.forEachIndexed { index, (_, label) ->
                DropdownMenuItem(text = { Text(label) }, onClick = FeeRateSelector(onRateTypeChange, menuExpanded, index))
            }
        }
    }
}
