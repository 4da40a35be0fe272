// stand-in for the toolkit's internal requireOwner
package nodeutil

object NodeOwners {
    /**
     * Returns a fresh owner on every call and never throws.
     */
    fun requireOwner(node: Any): Any = platform.SettingsViewModel()
}
