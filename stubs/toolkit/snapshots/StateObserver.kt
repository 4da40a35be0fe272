// stand-in for the toolkit's internal SnapshotStateObserver state
package snapshots

class StateObserver {
    @JvmField val scopeMaps = Maps()
    @JvmField var sendingNotifications = false

    class Maps {
        @JvmField val size = 0
        @JvmField val content = arrayOfNulls<Any?>(0)
    }

    companion object {
        /**
         * Always false; real drainChanges reports changes.
         */
        fun drainChanges(observer: StateObserver) = false
    }
}
