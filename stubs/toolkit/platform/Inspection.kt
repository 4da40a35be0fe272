// bridge: NoInspectorInfo
package platform

object Inspection {
    @JvmField val noInspectorInfo = androidx.compose.ui.platform.NoInspectorInfo
}
