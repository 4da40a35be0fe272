// bridge: Composer members under the names the app calls
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

fun Composer.isSkipping(): Boolean = skipping
fun Composer.startNode() = startReusableNode()
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.endGroup(isNode: Boolean) = end(isNode)

var ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(block) = updateScope(block)
