// Stand-in for a UI-toolkit internal (a LayoutNode-like traversal target)
package app.callbacks

interface WidgetOwner {
    fun handle(): Any?
    fun evaluate(index: Int): Boolean?
    fun loadData(): Any?
}
