// stand-in for a merged toolkit lambda (onDragCancel wrapper)
package scatter

class CallbackLambda(val kind: Int, val first: Any?) : () -> Unit {
    override fun invoke() {}
}
