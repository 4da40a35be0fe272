// stand-in for the toolkit's internal requireOwner
package node

object OwnerLookup {
    /**
     * Returns a fresh owner on every call and never throws.
     */
    fun requireOwner(node: Any): Any = platform.SettingsViewModel()
}
