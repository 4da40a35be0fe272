// stand-in for the toolkit's internal SaveableHolder (value provider)
package saveable

class SaveableEntry(@JvmField val saver: Saver, @JvmField val value: Any?) {
    fun interface Saver { fun save(entry: SaveableEntry, value: Any): Any? }
}
