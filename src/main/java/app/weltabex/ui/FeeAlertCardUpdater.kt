/*
 * Calls FeeAlertSection again with every argument captured at construction, taking only the
 * composer from its caller.
 */
package app.weltabex.ui

import androidx.compose.runtime.Composer
import com.example.mempal.model.FeeRateType
import runtime.ComposeUtils

internal class FeeAlertCardUpdater(
  private val `$isEnabled`: Boolean,
  private val `$intervalMinutes`: Int,
  private val `$feeRateType`: FeeRateType,
  private val `$thresholdValue`: Int,
  private val `$showCard`: Boolean,
  private val `$onToggle`: ValueCallback,
  private val `$onModeChange`: ValueCallback,
  private val `$onThresholdChange`: ValueCallback,
  private val `$onRateTypeChange`: ValueCallback,
  private val `$onIntervalChange`: ValueCallback,
  private val `$changed`: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // The incoming changed argument is unused; the stored flags, with the lowest bit forced on by
    // or 1, go through updateChangedFlags.
    FeeAlertSection(
      `$isEnabled`,
      `$intervalMinutes`,
      `$feeRateType`,
      `$thresholdValue`,
      `$showCard`,
      `$onToggle`,
      `$onModeChange`,
      `$onThresholdChange`,
      `$onRateTypeChange`,
      `$onIntervalChange`,
      composer,
      ComposeUtils.updateChangedFlags(`$changed` or 1)
    )
  }
}
