// stand-in for the toolkit's internal awaitEachGesture block of detectTapGestures
package app.gestures

import kotlinx.coroutines.CoroutineScope

class ScopedBlock(val scope: Any?, val onPress: Any?, val onTap: Any?, val pressScope: ScopeWrapper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {}
}
