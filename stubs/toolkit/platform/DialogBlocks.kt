// stand-in: ProvideCommonCompositionLocals — a UI-toolkit internal that the real toolkit keeps for itself
package platform

import androidx.compose.runtime.Composer

object DialogBlocks {
    fun provide(owner: SettingsViewModel, uriHandler: DialogConfig, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {}
}
