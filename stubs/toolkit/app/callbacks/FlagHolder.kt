// Stand-in for a UI-toolkit internal (a LayoutNode-family node with a flag)
package app.callbacks

interface FlagHolder {
    fun setFlag(value: Boolean)
}
