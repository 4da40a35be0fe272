/*
 * Draws small settings and dashboard pieces for callers that pass a Composer directly: a label,
 * the block height with fee rates, three labels in a row, and the fee rates alone. Most go through
 * restartable, which opens a restart group with a fixed key, runs the content in it and registers
 * the given restart lambda so Compose can call back with a new composer and flags. feeRatesPanel
 * runs its content without a group of its own.
 */
package app.weltabex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dashboard.TextMenuLambda
import app.dashboard.UpdateChangedLambda
import app.mempool.ChannelConfig
import app.mempool.MempoolViewModel
import app.theme.AppColors
import com.example.mempal.api.FeeRates

/**
 * App composables the content lambdas call with an explicit composer; each restarts through its
 * own restart lambda ([UpdateChangedLambda] kinds 6-8, [TextMenuLambda]).
 */
@Suppress("UNCHECKED_CAST")
object SettingsActions {
    /**
     * Both setters do the same thing. Because the type is in Boolean, they accept
     * MutableState<Boolean> and also wider states such as MutableState<Any?>.
     */
    fun setState(state: MutableState<in Boolean>, value: Boolean) { state.value = value }
    fun updateState(state: MutableState<in Boolean>, value: Boolean) { state.value = value }

    /** A label with an optional leading drawable. */
    fun labelContent(text: String, iconRes: Int?, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, 1_210_001, UpdateChangedLambda(text, iconRes, modifier, changed, 6)) {
            // With iconRes null only the text shows; otherwise a 20dp drawable tinted with the
            // primary colour comes first.
            Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (iconRes != null) Icon(painterResource(iconRes), null, Modifier.size(20.dp), AppColors.primary)
                Text(text, color = AppColors.onSurface)
            }
        }

    /** The view model's latest block height and fee rates. */
    fun channelContent(viewModel: MempoolViewModel, config: ChannelConfig, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, 1_210_002, UpdateChangedLambda(viewModel, config, modifier, changed, 7)) {
            // collectAsState subscribes to the view model's flows, so each new value recomposes
            // this content.
            val height by viewModel.blockHeight.collectAsState()
            val fees by viewModel.feeRates.collectAsState()
            Column(modifier) {
                // %,d groups thousands with the default locale's separator, so 840000 shows as
                // "840,000" in an English locale. A null height shows the loading text.
                Text(height?.let { "Block Height: %,d".format(it) } ?: "Block Height: Loading...", color = AppColors.onSurface)
                // The fee lines are left out until the first fee rates arrive.
                fees?.let { FeeRatesColumn(it) }
            }
        }

    /**
     * Shows the three labels in a row, in the order group, entry, item.
     */
    fun configContent(group: ConfigGroup, entry: ConfigEntry, item: ConfigItem, composer: Composer, changed: Int) =
        restartable(composer, 1_210_003, UpdateChangedLambda(group, entry, item, changed, 8)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (label in listOf(group.label, entry.label, item.label)) Text(label, color = AppColors.onSurface)
            }
        }

    /**
     * Unlike the others, it opens no restart group and registers no updater, so this panel is
     * never restarted on its own.
     */
    fun feeRatesPanel(feeRates: FeeRates, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { FeeRatesColumn(feeRates) }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** Parameterless app composable with an empty body: a restart group only. */
    fun content(changed: Int, composer: Composer) =
        restartable(composer, 1_210_004, TextMenuLambda(changed, 1)) {}

    /**
     * The labels follow the dropdown's order: Next Block is fastestFee, 3 Blocks halfHourFee, 6
     * Blocks hourFee and 1 Day economyFee. A fastestFee of 12 prints "Next Block: 12 sat/vB".
     */
    @Composable
    private fun FeeRatesColumn(feeRates: FeeRates) = Column {
        for ((label, rate) in listOf("Next Block" to feeRates.fastestFee, "3 Blocks" to feeRates.halfHourFee,
            "6 Blocks" to feeRates.hourFee, "1 Day" to feeRates.economyFee)) {
            Text("$label: $rate sat/vB", color = AppColors.onSurface)
        }
    }

    /**
     * The content runs in the composer returned by startRestartGroup, so its reads belong to this
     * group.
     */
    private fun restartable(composer: Composer, key: Int, restart: (Any?, Any?) -> Any?, content: @Composable () -> Unit) {
        val c = composer.startRestartGroup(key)
        (content as (Composer, Int) -> Unit)(c, 1)
        // endRestartGroup returns null when nothing in the group can be invalidated. Otherwise the
        // restart lambda gets the composer and flags that Compose passes when it reruns the group.
        c.endRestartGroup()?.updateScope { next, flags -> restart(next, flags) }
    }
}
