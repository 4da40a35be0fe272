// stand-in: a container composable — a UI-toolkit internal that the real toolkit keeps for itself
package banner

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object BannerBlocks {
    /**
     * Empty body: the content lambda and config are unused, so nothing is composed, unlike the
     * toolkit container, which composes its content.
     */
    fun content(config: BannerConfig, modifier: Modifier, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {}
}
