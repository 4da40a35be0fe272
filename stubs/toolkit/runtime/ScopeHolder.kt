// stand-in for the toolkit's internal CompositionScopedCoroutineScopeCanceller
package runtime

import kotlinx.coroutines.CoroutineScope

class ScopeHolder(@JvmField val scope: CoroutineScope)
