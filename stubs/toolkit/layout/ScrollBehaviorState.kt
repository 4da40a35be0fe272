// stand-in: WindowInsetsHolder.Companion — a UI-toolkit internal that the real toolkit keeps for itself
package layout

object ScrollBehaviorState {
    @JvmField val holders: Any? = null
}
