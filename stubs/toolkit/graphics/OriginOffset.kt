// bridge: TransformOrigin from its packed Long
package graphics

import androidx.compose.ui.graphics.TransformOrigin

fun OriginOffset(packed: Long): TransformOrigin = TransformOrigin(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
