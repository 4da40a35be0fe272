// stand-in for a merged toolkit lambda (onDragStart wrapper)
package app.dashboard

class DragCallbackLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
