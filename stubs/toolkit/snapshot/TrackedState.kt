// stand-in for the runtime's internal StateObjectImpl (isReadIn)
package snapshot

interface TrackedState {
    fun isReadIn(mask: Int): Boolean
}
