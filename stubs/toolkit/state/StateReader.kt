// stand-in: the OutlinedTextField label-size reader — a UI-toolkit internal that the real toolkit keeps for itself
package state

import androidx.compose.runtime.MutableState

class StateReader(@JvmField val state: MutableState<Any?>)
