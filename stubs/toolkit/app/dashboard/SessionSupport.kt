// stand-in for the toolkit's internal endInputSession
package app.dashboard

object SessionSupport {
    fun endSession(session: ReminderGate) {}
}
