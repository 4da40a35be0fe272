// stand-in for the toolkit's internal magnifier animation defaults
package selection

object MagnifierDefaults {
    @JvmField val offsetThreshold = 0L
    @JvmField val offsetConverter: Any? = null
}
