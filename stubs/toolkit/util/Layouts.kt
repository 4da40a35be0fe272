// bridge: Modifier.padding(all) and IntOffset packing
package util

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Layouts {
    fun padding(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    fun packOffset(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}
