// stand-in for a toolkit-internal (config, modifier, content) container composable
package app.banner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object BannerComposables {
    fun bannerContent(config: BannerConfig, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {}
}
