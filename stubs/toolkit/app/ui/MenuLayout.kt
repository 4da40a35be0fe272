// stand-in: a dropdown positioning constant — a UI-toolkit internal that the real toolkit keeps for itself
package app.ui

object MenuLayout {
    @JvmField val margin = 48
}
