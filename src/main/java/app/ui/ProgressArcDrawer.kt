/*
 * Draw block for a circular indicator: first a full 360-degree track in color, then an arc over
 * it. The arc's start and sweep come from four animated values read at draw time, so each redraw
 * uses the current animation state.
 */
package app.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import animation.AnimatedValue
import graphics.GraphicsConversions
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ProgressArcDrawer(
    val color: Long,
    val stroke: Stroke,
    val startAnimatable: AnimatedValue,
    val endAnimatable: AnimatedValue,
    val rotationAnimatable: AnimatedValue,
    val offsetAnimatable: AnimatedValue,
    val gapAngle: Float,
    val durationMillis: Long
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val drawScope = p1 as DrawScope
        ThemedSurface.drawArc(drawScope, 0f, 360f, color, stroke)

        // Each unit of the start value moves 216 degrees, wrapped at 360; for example, 2.5 gives
        // 540 % 360 = 180.
        val startShift = (startAnimatable.state.value as Number).toFloat() * 216f % 360f
        val startAngle = -90f + startShift + (offsetAnimatable.state.value as Number).toFloat() + (rotationAnimatable.state.value as Number).toFloat()
        // The sweep is the size of the gap between the end and rotation values. Raising it to at
        // least 0.1 degree means the arc is never empty.
        val rawSweep = Math.abs((endAnimatable.state.value as Number).toFloat() - (rotationAnimatable.state.value as Number).toFloat())

        // Half the stroke width as an angle in degrees, skipped when the cap value is 0.
        val gapInDegrees: Float
        if (GraphicsConversions.valueEquals(stroke.cap, 0)) {
            gapInDegrees = 0f
        } else {
            val radius = ThemedSurface.indicatorSize / 2
            // 57.29578 turns radians into degrees. For example, gapAngle 4 and radius 20 give 0.2
            // rad, which is 11.46 degrees, halved to 5.73.
            gapInDegrees = gapAngle / radius * 57.29578f / 2f
        }

        // The gap moves the arc's start forward but does not shorten its sweep.
        ThemedSurface.drawArc(drawScope, gapInDegrees + startAngle, Math.max(rawSweep, 0.1f), durationMillis, stroke)
        return Unit
    }
}
