/*
 * Chooses a fee rate type by the kind fixed at construction and then closes the menu. Kind 0
 * selects NEXT_BLOCK, 1 THREE_BLOCKS and 2 SIX_BLOCKS; any other value, negatives included,
 * selects DAY_BLOCKS. The callback runs before the expanded state is set to false.
 */
package app.weltabex.ui

import androidx.compose.runtime.MutableState
import com.example.mempal.model.FeeRateType

internal class FeeRateSelector(
  private val `$onRateTypeChange`: ValueCallback,
  private val `$isMenuExpandedState`: MutableState<Boolean>,
  private val kind: Int,
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        `$onRateTypeChange`.invoke(FeeRateType.NEXT_BLOCK)
        setMenuExpanded(`$isMenuExpandedState`, false)
      }
      1 -> {
        `$onRateTypeChange`.invoke(FeeRateType.THREE_BLOCKS)
        setMenuExpanded(`$isMenuExpandedState`, false)
      }
      2 -> {
        `$onRateTypeChange`.invoke(FeeRateType.SIX_BLOCKS)
        setMenuExpanded(`$isMenuExpandedState`, false)
      }
      else -> {
        `$onRateTypeChange`.invoke(FeeRateType.DAY_BLOCKS)
        setMenuExpanded(`$isMenuExpandedState`, false)
      }
    }
  }
}
