// bridge: KeyboardType equality on the raw type code
package app.status

object StatusMatcher {
    fun matches(a: Int, b: Int): Boolean = a == b
}
