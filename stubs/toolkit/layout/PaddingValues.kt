// bridge: PaddingValues (type, and the four-Float form the app builds)
package layout

import androidx.compose.ui.unit.dp

typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
