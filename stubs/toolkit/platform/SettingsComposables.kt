// bridge: NoInspectorInfo
package platform

object SettingsComposables {
    @JvmField val noInspection = androidx.compose.ui.platform.NoInspectorInfo
}
