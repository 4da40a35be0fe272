// stand-in for the toolkit's internal drag touch-slop default
package dragging

object DragDefaults {
    @JvmField val distance = 0f
}
