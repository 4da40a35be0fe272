// stand-in for the runtime's internal ScatterSetWrapper (backing MutableScatterSet)
package collection

class SetWrapper : AbstractSet<Any?>() {
    @JvmField val backing = Backing()
    /**
     * Always 0 with an empty iterator, unlike the runtime's ScatterSetWrapper, which reflects its
     * backing set.
     */
    override val size get() = 0
    override fun iterator() = emptyList<Any?>().iterator()

    class Backing {
        @JvmField val elements = arrayOfNulls<Any?>(0)
        @JvmField val metadata = LongArray(0)
    }
}
