// stand-in for the save lambda of a listSaver
package app.dashboard

class SaveToList : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, value: Any?): Any? = emptyList<Any?>()
}
