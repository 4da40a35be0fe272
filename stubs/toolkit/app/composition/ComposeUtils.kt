// bridge: updateChangedFlags
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.composition

object ComposeUtils {
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
