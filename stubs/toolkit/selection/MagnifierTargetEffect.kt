// stand-in for the toolkit's internal magnifier target-animation effect
package selection

import kotlinx.coroutines.CoroutineScope

class MagnifierTargetEffect(val position: Any?, val animated: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {}
}
