// stand-in for the toolkit's internal magnifier size updater
package textinput

class DensityLambda(val density: Any?, val state: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
