// stand-in for a toolkit-internal content state
package lazy

class ContentState
