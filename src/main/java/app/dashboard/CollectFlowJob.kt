/*
 * Collects a flow built from the state's Boolean value into an InputSessionCollector for the
 * session, text value, input service and IME options, and ends that session in finally, whether
 * collection completes, fails or is cancelled.
 */
package app.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.flow.flow
import runtime.SnapshotProducer

class CollectFlowJob(
    val session: ReminderGate,
    val state: MutableState<Any?>,
    val config: TextFieldValue,
    val options: TextInputService,
    val listener: ImeOptions
) {
    suspend fun run() {
        try {
            // Case 0 of BooleanStateAction casts and returns the state value as Boolean.
            val q = BooleanStateAction(state, 0)
            val flow = flow(SnapshotProducer(q))
            val r = InputSessionCollector(session, config, options, listener)
            flow.collect(r)
        } finally {
            SessionSupport.endSession(session)
        }
    }
}
