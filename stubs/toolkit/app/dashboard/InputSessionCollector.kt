// stand-in for the toolkit's internal FlowCollector of CoreTextField's input-session effect
package app.dashboard

import kotlinx.coroutines.flow.FlowCollector

class InputSessionCollector(val session: ReminderGate, val value: Any?, val service: Any?, val options: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
