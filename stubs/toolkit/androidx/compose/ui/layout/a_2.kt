// bridge: ui's LayoutIdKt/LayoutModifierKt facades (c = Modifier.layoutId, b = Modifier.layout)
@file:Suppress("UNCHECKED_CAST")
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

object a_2 {
    @JvmStatic fun c(modifier: Modifier, id: Any): Modifier = modifier.layoutId(id)
    @JvmStatic fun b(modifier: Modifier, measure: Function3<Any?, Any?, Any?, Any?>): Modifier =
        modifier.layout { measurable, constraints -> measure(this, measurable, constraints) as MeasureResult }
}
