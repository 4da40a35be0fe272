// stand-in for a toolkit-internal idle marker
package motion

object IdleMarker {
    @JvmField val instance = Any()
}
