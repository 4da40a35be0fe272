// foundation-layout's SizeKt facade (c = fillMaxWidth, j = size, n = width on the empty Modifier)
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    fun c(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    fun j(modifier: Modifier, size: Float) = modifier.size(size.dp)
    fun n(width: Float) = Modifier.width(width.dp)
}
