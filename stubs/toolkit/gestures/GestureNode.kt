// stand-in for the toolkit's internal scrollable node
package gestures

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class GestureNode {
    /**
     * A new MainScope on each call, not a scope that is cancelled on detach.
     */
    fun coroutineScope(): CoroutineScope = MainScope()
}
