// stand-in for a toolkit-internal draw node
package toggles

class DrawToggleNode
