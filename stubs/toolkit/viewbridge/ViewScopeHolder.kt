// stand-in for a toolkit-internal view and coroutine-scope holder
package viewbridge

class ViewScopeHolder(@JvmField val view: Any, @JvmField val coroutineScope: Any)
