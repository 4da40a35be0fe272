// kotlin.text.a_2: R8-outlined helpers: n = the composite-key branch of inline Layout
// (composer.updateRememberedValue(hash); composer.apply(key, setter)), i = string concatenation.
// Robolectric loads kotlin.* classes outside its sandbox, so n names no Compose type and calls the
// composer's methods reflectively.
package kotlin.text

object a_2 {
    @JvmStatic
    fun n(hash: Int, composer: Any, key: Int, setter: Any) {
        composer.javaClass.getMethod("updateRememberedValue", Any::class.java).invoke(composer, hash)
        composer.javaClass.getMethod("apply", Any::class.java, Function2::class.java).invoke(composer, key, setter)
    }

    @JvmStatic
    fun i(a: String, b: String, c: String): String = a + b + c
}
