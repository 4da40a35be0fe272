// stand-in for a Size/IntSize boxed with its packed value, as the toolkit's internal code passes it
package unit

class PackedSize(@JvmField val packed: Long)
