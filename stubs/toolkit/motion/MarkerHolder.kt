// stand-in for a toolkit-internal animation/swipe state holder
package motion

import androidx.compose.runtime.mutableStateOf

class MarkerHolder {
    @JvmField val state = mutableStateOf<Any?>(null)
}
