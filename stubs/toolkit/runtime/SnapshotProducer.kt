// bridge: snapshotFlow, as the flow block the app builds
package runtime

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

fun SnapshotProducer(block: () -> Any?): suspend FlowCollector<Any?>.() -> Unit = { emitAll(snapshotFlow(block)) }
