// bridge: an outlined string concatenation
package app.dashboard

object TextHelper {
    @JvmStatic fun concat(a: String, b: String): String = a + b
}
