// stand-in: the SubcomposeLayout NodeState (active flag) — a UI-toolkit internal that the real toolkit keeps for itself
package v0

class t_2(@JvmField val f: androidx.compose.runtime.State<Any?>)
