// stand-in for the toolkit's internal SnapshotStateObserver (pending changes)
package snapshot

import java.util.concurrent.atomic.AtomicReference

class StateObserver {
    @JvmField val pendingChanges = AtomicReference<Any?>(null)
    @JvmField val executor: Any = { _: Any? -> Unit }

    companion object {
        fun drainChanges(observer: StateObserver) = false
    }
}
