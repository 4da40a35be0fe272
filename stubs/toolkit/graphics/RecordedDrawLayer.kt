// stand-in for a toolkit-internal recorded layer
package graphics

class RecordedDrawLayer(@JvmField val content: Any? = null)
