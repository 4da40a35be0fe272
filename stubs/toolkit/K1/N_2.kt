// K1.N_2: InlineClassHelper's throwIllegalStateException
package K1

object N_2 {
    fun G(message: String): Nothing = throw IllegalStateException(message)
}
