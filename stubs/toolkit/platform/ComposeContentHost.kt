// stand-in for the toolkit's internal ComposeView content host
package platform

import androidx.compose.runtime.Composer

class ComposeContentHost {
    fun content(changed: Int, composer: Composer) {}
}
