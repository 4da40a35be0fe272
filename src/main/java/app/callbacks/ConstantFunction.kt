package app.callbacks

class ConstantFunction(
    private val kind: Int,
) : Function0<Any> {
    /**
     * Kind 0 yields false, and every other kind yields Unit.
     */
    override operator fun invoke(): Any = when (kind) {
        0 -> false
        else -> Unit
    }

    companion object {
        /** Function that always returns `false`. */
        @JvmField
        val falseFunction: ConstantFunction = ConstantFunction(kind = 0)

        /** Function that always returns `Unit`. */
        @JvmField
        val unitFunction: ConstantFunction = ConstantFunction(kind = 1)
    }
}
