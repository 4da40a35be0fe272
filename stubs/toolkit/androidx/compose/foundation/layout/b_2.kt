// foundation-layout's PaddingKt facade (e = padding(all), h = padding(start, top, end, bottom))
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object b_2 {
    fun e(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    fun h(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
