/*
 * Flips a dropdown's expanded flag on each request while enabled, ignoring the requested value;
 * while disabled it does nothing.
 */
package material

import androidx.compose.runtime.MutableState

/** onExpandedChange of a dropdown: toggles [expanded], only while [enabled]. */
class ExpandToggleLambda(private val enabled: Boolean, private val kind: Int, private val expanded: MutableState<*>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(requested: Any?) {
        if (enabled) (expanded as MutableState<Boolean>).value = !expanded.value
    }
}
