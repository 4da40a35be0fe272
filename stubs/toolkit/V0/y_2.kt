// stand-in: PopupLayout — a UI-toolkit internal that the real toolkit keeps for itself
package V0

class y_2 {
    /**
     * Fixed at false, whereas Compose's PopupLayout turns true once its position can be computed.
     */
    @JvmField val canCalculatePosition = false
}
