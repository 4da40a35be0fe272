// w.c_2: Spacer(modifier) with an explicit composer
package w

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object c_2 {
    @Suppress("UNCHECKED_CAST")
    fun a(composer: Composer, modifier: Modifier) {
        val content: @Composable () -> Unit = { Spacer(modifier) }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
