// Stand-in for a UI-toolkit internal (the listener interface ObservableValue implements)
package app.callbacks

interface StateListener {
    fun setValue(value: StateValue)
}
