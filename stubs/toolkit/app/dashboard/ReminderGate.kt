// stand-in for the toolkit's internal LegacyTextFieldState (hasFocus, current value)
package app.dashboard

class ReminderGate {
    fun isActive(): Boolean = false
    fun current(): Any? = null
}
