// stand-in: the OutlinedTextField label-size reader — a UI-toolkit internal that the real toolkit keeps for itself
package state

class StateReader(@JvmField val state: runtime.BooleanState)
