// Stand-in for a UI-toolkit internal (the value type of ObservableValue)
package app.callbacks

interface StateValue
