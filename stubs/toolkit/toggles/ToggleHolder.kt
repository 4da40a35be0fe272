// stand-in for a toolkit-internal holder of an expanded flag
package toggles

import androidx.compose.runtime.mutableStateOf

class ToggleHolder {
    @JvmField val expanded = mutableStateOf<Any?>(false)
}
