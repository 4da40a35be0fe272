// L.l_2: Composer.Companion (a = Composer.Empty)
package L

object l_2 {
    @JvmField val a: Any = androidx.compose.runtime.Composer.Empty
}
