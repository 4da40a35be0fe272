// bridge: runtime state factories and the restart-flag helper
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package runtime

object StateFactory {
    fun <T> derivedStateOf(calculation: () -> T) = androidx.compose.runtime.derivedStateOf(calculation)
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
