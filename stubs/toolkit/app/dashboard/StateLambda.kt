// stand-in for the toolkit's internal derived magnifier position lambda
package app.dashboard

class StateLambda(val kind: Int, val state: Any?, val size: Any?) : () -> Any? {
    override fun invoke(): Any? = null
}
