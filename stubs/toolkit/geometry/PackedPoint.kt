// stand-in for an Offset boxed with its packed value, as the toolkit's internal gesture code passes it
package geometry

class PackedPoint(@JvmField val packed: Long)
