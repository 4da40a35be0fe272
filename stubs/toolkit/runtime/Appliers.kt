// bridge: Updater.set (Composer.apply)
package runtime

object Appliers {
    fun <V> set(composer: Composer, value: V, block: Any.(V) -> Unit) = composer.apply(value, block)
}
