/*
 * Shows the mempool-size alert settings and a summary of the mempool. MempoolSizeNotificationCard
 * keeps the threshold as editable text and passes it, with the callbacks, to MempoolAlertCard.
 * MempoolInfoSection prints the transaction count, the total vsize and the fee histogram when
 * there is one.
 */
package app.weltabex.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.AppColors
import app.theme.ColorDefaults
import com.example.mempal.api.MempoolInfo
import java.util.Locale

/** The mempool-size alert settings: [MempoolAlertCard] inside a Card. */
@Composable
fun MempoolSizeNotificationCard(
    enabled: Boolean,
    frequency: Int,
    threshold: Float,
    aboveThreshold: Boolean,
    onEnabledChange: (Boolean) -> Unit,
    onAboveThresholdChange: (Boolean) -> Unit,
    onThresholdChange: (Float) -> Unit,
    onFrequencyChange: (Int) -> Unit,
) {
    // Set only from the first threshold: 0 gives an empty field and 2.5 gives "2.5". Later
    // threshold values from the caller do not change the text while this stays composed.
    val thresholdText = remember { mutableStateOf(if (threshold == 0f) "" else threshold.toString()) }
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = AppColors.surface)) {
        // A new MempoolAlertCard is built on each recomposition, and its invoke runs with it as
        // receiver inside the Card's content.
        with(
            MempoolAlertCard(
                aboveThreshold, enabled, onEnabledChange, onAboveThresholdChange, thresholdText, onThresholdChange,
                frequency, onFrequencyChange,
            )
        ) { invoke() }
    }
}

/** Transaction count and size of the mempool. */
@Composable
fun MempoolInfoSection(info: MempoolInfo) {
    // A null feeHistogram leaves only the count and the size.
    Column {
        // The count is printed as it is, without thousands separators.
        Text("${info.count} unconfirmed transactions", color = ColorDefaults.text, style = MaterialTheme.typography.bodyLarge)
        // vsize is divided by 1,000,000 and shown to two decimals, so 12,345,678 becomes "12.35
        // vMB". Locale.US keeps the decimal point a dot. Histogram lines use the same division and
        // round the rate to a whole number, so 12.6 shows as 13.
        Text(
            String.format(Locale.US, "%.2f vMB", info.vsize / 1_000_000.0),
            color = ColorDefaults.text.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodyMedium,
        )
        // The fee distribution: vsize waiting at each fee rate, highest first
        info.feeHistogram?.forEach { (rate, vsize) ->
            Text(
                String.format(Locale.US, "%.0f sat/vB: %.2f vMB", rate, vsize / 1_000_000.0),
                color = ColorDefaults.text,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // The note depends only on histogramFromFallback, not on whether a histogram was printed.
        if (info.histogramFromFallback) {
            Text("Fee distribution from mempool.space", color = ColorDefaults.text.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
        }
    }
}
