// stand-in for a toolkit-internal content host (render(content))
package contexts

import androidx.compose.runtime.Composer

class ContentHost {
    fun render(content: Any?, composer: Composer, changed: Int) {}
}
