// stand-in for the toolkit's internal onTap handler of a detectTapGestures-style gesture
package app.dashboard

class ToggleAction(val state: Any?, val kind: Int)
