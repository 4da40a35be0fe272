// stand-in for the toolkit's internal magnifier spring spec
package textinput

object MagnifierDefaults {
    @JvmField val springSpec: Any? = null
}
