// Stand-in for a UI-toolkit internal (the singleton returned by ActionFunction kinds 1-2)
package app.callbacks

class ReminderScheduler {
    fun schedule() {}
    companion object {
        @JvmField val instance = ReminderScheduler()
    }
}
