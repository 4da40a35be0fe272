// stand-in for the toolkit's internal drag orientation default
package dragging

object DragAxis {
    @JvmField val defaultAxis: Any? = null
}
