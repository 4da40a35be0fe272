// bridge: an R8-outlined Layout helper. Robolectric loads kotlin.* from the parent class loader, so it
// must not name Compose types: it reaches the real Composer by reflection.
package kotlin.text

object a_2 {
    /** updateRememberedValue(hash) + apply(hash, setter): the composite-key branch of inline Layout. */
    @JvmStatic fun n(hash: Int, composer: Any, value: Int, setter: Any) {
        val type = composer.javaClass
        type.getMethod("updateRememberedValue", Any::class.java).invoke(composer, hash)
        type.getMethod("apply", Any::class.java, Function2::class.java).invoke(composer, value, setter)
    }
}
