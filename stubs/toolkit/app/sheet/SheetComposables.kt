// stand-in for a toolkit-internal (config, modifier, content) composable
package app.sheet

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object SheetComposables {
    fun sheetContent(config: SheetConfig, modifier: Modifier, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {}
}
