/*
 * Captures the arguments of a SettingsLayouts.menuContent call, including its expanded transition
 * state, transform origin, scroll state and surface styling, and replays them when invoked with a
 * Composer.
 */
package app.ui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda
import runtime.ComposeUtils

/**
 * containerColor is kept as a raw Long and handed over unchanged; p2 is not read, and the flags
 * come from changed with bit 0 set.
 */
class ParamContentLambda(val modifier: Modifier, val expandedState: MutableTransitionState<Boolean>, val transformOrigin: MutableState<Any?>, val scrollState: ScrollState, val shape: Shape, val containerColor: Long, val tonalElevation: Float, val shadowElevation: Float, val border: BorderStroke?, val content: ComposableLambda, val changed: Int, ) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?): Unit = SettingsLayouts.menuContent(modifier, expandedState, transformOrigin, scrollState, shape, containerColor, tonalElevation, shadowElevation, border, content, p1 as Composer, ComposeUtils.changedFlags(changed or 1))
}
