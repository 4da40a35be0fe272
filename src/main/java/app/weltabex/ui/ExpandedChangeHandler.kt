/*
 * Stores the menu's requested expanded value straight into its state, with no other side effect.
 */
package app.weltabex.ui

import androidx.compose.runtime.MutableState

/** onExpandedChange of the fee-rate menu. */
class ExpandedChangeHandler(private val expanded: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        expanded.value = value
    }
}
