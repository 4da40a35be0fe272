// stand-in: DragGestureNode (its event channel) — a UI-toolkit internal that the real toolkit keeps for itself
package u

class p0_2 {
    @JvmField val v: kotlinx.coroutines.channels.SendChannel<Any>? = null
}
