// bridge: the composed windowInsetsPadding factory (kind 8)
package common

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ModifierFactory(@JvmField val kind: Int, @JvmField val insets: WindowInsets) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.windowInsetsPadding(insets)
}
