// stand-in for a toolkit-internal drag handle
package dragging

class DragHandle
