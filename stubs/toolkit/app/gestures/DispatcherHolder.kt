// stand-in for the toolkit's internal NoPressGesture
package app.gestures

object DispatcherHolder {
    @JvmField val instance: Any = Any()
}
