// stand-in: a WindowInsetsSides value read and dropped — a UI-toolkit internal that the real toolkit keeps for itself
package layout

object ScrollDefaults {
    @JvmField val value: Int = 0
}
