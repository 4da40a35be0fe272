// bridge: LayoutCoordinates / Placeable members in their packed form
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable

fun LayoutCoordinates.size(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
fun LayoutCoordinates.toRootOffset(packed: Long): Offset =
    localToRoot(Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt())))
fun Placeable.parentData(): Any? = parentData
