package app.settings

import androidx.compose.runtime.MutableState

object ServerAddressField {
    /** True when the entered server address is an onion address (the field is then labelled "Onion Address"). */
    fun usesOnionAddress(address: MutableState<*>): Boolean = (address.value as? String)?.trim()?.contains(".onion") == true
}
