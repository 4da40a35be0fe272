// stand-in for the toolkit's internal DragGestureNode
package gestures

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel

class DragNode {
    @JvmField val canDrag: (Any?) -> Any? = { false }
    @JvmField var listening = false
    @JvmField var events: Channel<Any?>? = null
    /**
     * A new MainScope on each call, unlike a node's own scope, which is cancelled on detach.
     */
    fun coroutineScope(): CoroutineScope = MainScope()
}
