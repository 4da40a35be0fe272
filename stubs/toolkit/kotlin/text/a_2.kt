@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
// kotlin.text.a_2: R8-outlined helpers: n = the composite-key branch of inline Layout
// (updateRememberedValue + apply), i = string concatenation
package kotlin.text

import androidx.compose.runtime.Composer

object a_2 {
    @JvmStatic
    fun <T> n(hash: Int, composer: Composer, key: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter)
    }

    @JvmStatic
    fun i(a: String, b: String, c: String): String = a + b + c
}
