// stand-in for the toolkit's internal graphics-layer holder
package viewbridge

class LayerHolder(val kind: Int) {
    @JvmField var graphicsProvider: Any? = null
    fun releaseLayers() {}
}
