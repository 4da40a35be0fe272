// stand-in for merged toolkit lambdas (press-interaction disposer, registry filler)
package app.dashboard

class CallbackLambda(val kind: Int, val first: Any?, val second: Any? = null) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
