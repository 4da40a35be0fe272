/*
 * Restart callback that calls ThemedSurface.progressIndicator again with its captured arguments
 * and the supplied composer. The second invoke argument is converted but not used. changed gets
 * its lowest bit set before going through updateChangedFlags.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import runtime.ComposeUtils

class IndicatorContent(
    val modifier: Modifier,
    val color: Long,
    val width: Float,
    val trackColor: Long,
    val flags: Int,
    val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val i = ComposeUtils.updateChangedFlags(changed or 1)
        val i1 = this.flags
        ThemedSurface.progressIndicator(this.modifier, this.color, this.width, this.trackColor, i1, composer, i)
        return Unit
    }
}
