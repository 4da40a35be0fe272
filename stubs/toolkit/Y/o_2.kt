// Y.o_2: Modifier.Node (short names: c = node, o = isAttached, v0 = onReset)
package Y

import androidx.compose.ui.Modifier

abstract class o_2 : Modifier.Node() {
    val c: o_2 get() = this
    val o: Boolean get() = isAttached
    open fun v0() {}
    override fun onReset() = v0()
}
