// stand-in for the toolkit's internal NodeCoordinator (draw-layer block)
package node

class LayerCoordinator {
    @JvmField val layoutNode = Node()
    @JvmField var lastDrawSkipped = false

    /**
     * Always returns false, unlike a real LayoutNode.
     */
    class Node { fun isAttached() = false }

    companion object {
        @JvmField val layerInvalidation: Any? = null
    }
}
