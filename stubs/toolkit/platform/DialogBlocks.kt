// stand-in: ProvideCommonCompositionLocals — a UI-toolkit internal that the real toolkit keeps for itself
package platform

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.UriHandler

object DialogBlocks {
    /**
     * Never runs content, unlike the real provider.
     */
    fun provide(owner: SettingsViewModel, uriHandler: UriHandler, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {}
}
