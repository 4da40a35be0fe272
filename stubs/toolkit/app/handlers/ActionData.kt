// stand-in for a toolkit-internal argument of a view-interop composable
package app.handlers

class ActionData
