// stand-in: a text-field padding constant read and dropped — a UI-toolkit internal that the real toolkit keeps for itself
package app.ui

object FieldDefaults {
    @JvmField val padding = 0f
}
