/*
 * Holds the arguments for one MempoolSizeNotificationCard call and makes that same call each time
 * invoke runs. Its constructor values are fixed, so every recomposition renders the card with the
 * same inputs.
 */
package app.weltabex.ui

import androidx.compose.runtime.Composable

// Re-invokes the mempool size notification card with its captured arguments
class MempoolAlertCardPreview(
    private val showIntervalField: Boolean,
    private val thresholdSize: Int,
    private val spacing: Float,
    private val aboveThreshold: Boolean,
    private val onShowIntervalChange: (Boolean) -> Unit,
    private val onAboveThresholdChange: (Boolean) -> Unit,
    private val alertText: (Float) -> Unit,
    private val onAlertTextChange: (Int) -> Unit,
    private val changedFlags: Int,
) {
    /** Renders the notification card again. */
    @Composable
    operator fun invoke() {
        // Passes the arguments by position in constructor order, so the callbacks named alertText
        // and onAlertTextChange fill the last two parameters.
        MempoolSizeNotificationCard(
            showIntervalField,
            thresholdSize,
            spacing,
            aboveThreshold,
            onShowIntervalChange,
            onAboveThresholdChange,
            alertText,
            onAlertTextChange,
        )
    }
}
