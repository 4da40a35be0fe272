// stand-in for the toolkit's internal SaverScope with its registry
package saveable

class SaveScope {
    @JvmField val registry: Registry? = null

    fun interface Registry { fun canBeSaved(value: Any): Boolean }
}
