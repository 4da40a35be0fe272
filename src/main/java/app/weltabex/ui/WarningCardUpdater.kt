/*
 * Calls DataCard again with every argument captured at construction, taking only the composer from
 * its caller.
 */
package app.weltabex.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import runtime.ComposeUtils

internal class WarningCardUpdater(
  private val `$title`: String,
  private val `$icon`: ImageVector,
  private val `$modifier`: Modifier?,
  private val `$content`: String?,
  private val `$contentSlot`: ((Composer, Int) -> Unit)?,
  private val `$subtitle`: String?,
  private val `$message`: String?,
  private val `$isDimmed`: Boolean,
  private val `$onClick`: Function0<Unit>?,
  private val `$isLoadingState`: Boolean,
  private val `$changed`: Int,
  private val `$default`: Int,
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // The incoming changed argument is unused; the stored flags, with the lowest bit forced on by
    // or 1, go through updateChangedFlags, and the stored default mask is passed through as is.
    DataCard(
      `$title`,
      `$icon`,
      `$modifier`,
      `$content`,
      `$contentSlot`,
      `$subtitle`,
      `$message`,
      `$isDimmed`,
      `$onClick`,
      `$isLoadingState`,
      composer,
      ComposeUtils.updateChangedFlags(`$changed` or 1),
      `$default`
    )
  }
}
