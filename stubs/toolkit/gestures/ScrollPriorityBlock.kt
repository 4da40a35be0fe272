// bridge: the scroll block type, suspend ScrollScope.() -> Unit
package gestures

typealias ScrollPriorityBlock = suspend androidx.compose.foundation.gestures.ScrollScope.() -> Unit
