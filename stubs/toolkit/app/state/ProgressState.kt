// Stand-in for a UI-toolkit internal (the base class of app.callbacks.ObservableValue)
package app.state

abstract class ProgressState
