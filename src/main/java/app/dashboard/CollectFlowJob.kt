package app.dashboard

import input.EditorValue
import input.StatusRecord
import kotlinx.coroutines.flow.flow
import runtime.BooleanState
import runtime.SnapshotProducer
import text.ListState

class CollectFlowJob(
    val session: ReminderGate,
    val state: BooleanState,
    val config: EditorValue,
    val options: ListState,
    val listener: StatusRecord
) {
    suspend fun run() {
        try {
            val q = BooleanStateAction(state, 0)
            // The flow is driven by the state's Boolean read through case 0.
            val flow = flow(SnapshotProducer(q))
            val r = InputSessionCollector(session, config, options, listener)
            flow.collect(r)
        } finally {
            // This runs whether collection completes, throws or is cancelled, so the session is
            // always ended.
            SessionSupport.endSession(session)
        }
    }
}
