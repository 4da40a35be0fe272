// stand-in members of the owner stand-in (graphics context, snapshot observer)
package platform

val SettingsViewModel.graphicsContext: Any? get() = null
val SettingsViewModel.snapshotObserver: ReadObserver get() = ReadObserver()

class ReadObserver {
    // Skips block, whereas the real observer runs it.
    fun observeReads(scope: Any, onChanged: Any?, block: Any) {}
}
