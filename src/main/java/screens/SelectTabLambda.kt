/*
 * Click handler that writes its fixed index into the shared tab state.
 */
package screens

import androidx.compose.runtime.MutableIntState

/** Selects bottom-bar tab [index]. */
class SelectTabLambda(private val tab: MutableIntState, private val index: Int) : () -> Unit {
    override fun invoke() { tab.intValue = index }
}
