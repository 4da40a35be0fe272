package app.common

// Singleton that always supplies null
object NullSupplier : () -> Any? {
    /**
     * Returns null on every call, so every caller must handle a null result.
     */
    override fun invoke(): Any? = null
}
