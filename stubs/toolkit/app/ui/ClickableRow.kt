// stand-in: a merged Box wrapper of a menu item icon — a UI-toolkit internal that the real toolkit keeps for itself
package app.ui

import androidx.compose.runtime.Composer

class ClickableRow(private val content: Function2<Composer, Int, Unit>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = content(composer, changed)
}
