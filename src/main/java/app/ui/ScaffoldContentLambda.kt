package app.ui

import composable.ComposableContent
import foundation.SliderState
import graphics.ShapeState
import interaction.InteractionTracker
import kotlin.jvm.internal.Lambda
import layout.PaddingValues
import runtime.ComposeUtils
import runtime.Composer
import ui.Modifier

/**
 * Re-invokes ScaffoldRenderer.button with exactly the arguments captured from the earlier call; p2
 * is ignored.
 */
class ScaffoldContentLambda(onClickAction: Function0<*>, val modifier: Modifier, val enabled: Boolean, val shape: ShapeState, val colors: ProgressState, val elevation: ElevationSpec?, val border: SliderState?, val contentPadding: PaddingValues, val interactionSource: InteractionTracker?, val content: ComposableContent, val changed: Int, val defaultFlags: Int, ) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    /**
     * Throws ClassCastException unless the click action is a Kotlin Lambda.
     */
    val onClickAction: Lambda<*> = onClickAction as Lambda<*>

    /**
     * ORing 1 into changed sets the lowest flag bit before ComposeUtils.changedFlags, marking the
     * re-run as forced.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit = ScaffoldRenderer.button(onClickAction as Function0<*>, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, p1 as Composer, ComposeUtils.changedFlags(changed or 1), defaultFlags)
}
