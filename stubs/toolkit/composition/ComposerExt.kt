// bridge: group calls the app makes on the Composer
package composition

import androidx.compose.runtime.Composer

fun Composer.startGroup(key: Int) = startReplaceGroup(key)
fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
