package app.functions

import kotlin.jvm.internal.Lambda

// Shared function that always returns null.
object NullSupplier : Lambda<Any?>(0), Function0<Any?> {
    /**
     * One shared instance serves every caller.
     */
    override operator fun invoke(): Any? = null
}
