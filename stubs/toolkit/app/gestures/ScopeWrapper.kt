// stand-in for the toolkit's internal PressGestureScopeImpl
package app.gestures

class ScopeWrapper(val scope: Any?)
