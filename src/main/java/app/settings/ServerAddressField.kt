/*
 * Decides from a state that holds either a Boolean or a String whether the server field should
 * take an onion address.
 */
package app.settings

import androidx.compose.runtime.MutableState

/**
 * Null or any other type counts as not onion. The String test is a substring match, so ".onion"
 * anywhere in the URL counts.
 */
object ServerAddressField {
    /** Whether the address field is for an onion address: Tor is on, or the URL is an onion URL. */
    fun usesOnionAddress(state: MutableState<*>): Boolean = when (val value = state.value) {
        is Boolean -> value
        is String -> value.contains(".onion")
        else -> false
    }
}
