// stand-in: a CompositionLocal default read and dropped — a UI-toolkit internal that the real toolkit keeps for itself
package platform

object PlatformLocals {
    @JvmField val defaultLocal: Any? = null
}
