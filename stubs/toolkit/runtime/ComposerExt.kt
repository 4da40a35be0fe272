// bridge: Composer calls under the names the app calls
package runtime

import androidx.compose.runtime.Composer

fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.currentLocalMap() = currentCompositionLocalMap
fun Composer.changedBoolean(value: Boolean) = changed(value)
fun Composer.skipping() = skipping
fun Composer.isSkipping() = skipping
fun Composer.currentLocals() = currentCompositionLocalMap
