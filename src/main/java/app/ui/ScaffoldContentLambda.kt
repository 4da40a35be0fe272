/*
 * Captures the arguments of a ScaffoldRenderer.button call, including its click action and content
 * lambda, and replays them when invoked with a Composer as p1.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda
import layout.PaddingValues
import runtime.ComposeUtils

class ScaffoldContentLambda(onClickAction: Function0<*>, val modifier: Modifier, val enabled: Boolean, val shape: Shape, val colors: ButtonColors, val elevation: ButtonElevation?, val border: BorderStroke?, val contentPadding: PaddingValues, val interactionSource: MutableInteractionSource?, val content: ComposableLambda, val changed: Int, val defaultFlags: Int, ) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    /**
     * The click action must be a kotlin Lambda, so any other Function0 fails this cast at
     * construction; invoke casts it back to Function0 before the call.
     */
    val onClickAction: Lambda<*> = onClickAction as Lambda<*>

    /**
     * defaultFlags passes through as given, while changed gets bit 0 set; p2 is not read.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit = ScaffoldRenderer.button(onClickAction as Function0<*>, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, p1 as Composer, ComposeUtils.changedFlags(changed or 1), defaultFlags)
}
