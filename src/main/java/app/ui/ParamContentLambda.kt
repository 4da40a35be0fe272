package app.ui

import animation.RowLayoutState
import composable.ComposableContent
import foundation.ScrollState
import foundation.SliderState
import graphics.ShapeState
import kotlin.jvm.internal.Lambda
import runtime.BooleanState
import runtime.ComposeUtils
import runtime.Composer
import ui.Modifier

/**
 * Holds every argument of SettingsLayouts.menuContent, so the call can be repeated with only a new
 * Composer; p2 is ignored.
 */
class ParamContentLambda(val modifier: Modifier, val expandedState: RowLayoutState, val transformOrigin: BooleanState, val scrollState: ScrollState, val shape: ShapeState, val containerColor: Long, val tonalElevation: Float, val shadowElevation: Float, val border: SliderState?, val content: ComposableContent, val changed: Int, ) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    /**
     * Only changed is adjusted: bit 0 is set before ComposeUtils.changedFlags is applied.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit = SettingsLayouts.menuContent(modifier, expandedState, transformOrigin, scrollState, shape, containerColor, tonalElevation, shadowElevation, border, content, p1 as Composer, ComposeUtils.changedFlags(changed or 1))
}
