// stand-in for the SnapshotStateObserver's internal ObservedScopeMap
package snapshots

class ScopeMap(@JvmField val onChanged: (Any?) -> Unit) {
    @JvmField val invalidated = ScatterSet()

    class ScatterSet {
        @JvmField val elements = arrayOfNulls<Any?>(0)
        @JvmField val metadata = LongArray(0)
        // No-op; MutableScatterSet.clear empties it.
        fun clear() {}
    }
}
