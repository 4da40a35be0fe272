// stand-in for a toolkit-internal pager/lazy request counter
package pager

class PageTracker {
    @JvmField val requestedIndex = 0
    @JvmField val counter = Counter()

    class Counter {
        private var value = 0
        fun getIntValue() = value
        fun setIntValue(v: Int) { value = v }
    }
}
