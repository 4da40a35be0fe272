// stand-in for an IntOffset boxed with its packed value
package unit

class PackedOffset(@JvmField val packed: Long)
