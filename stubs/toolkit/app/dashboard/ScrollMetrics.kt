// stand-in for the toolkit's internal TextFieldScrollerPosition (offset, maximum)
package app.dashboard

class ScrollMetrics {
    @JvmField val offset = Value()
    @JvmField val maxOffset = Value()

    class Value(@JvmField var value: Float = 0f) {
        fun floatValue() = value
    }
}
