// stand-in: the circular progress indicator and its private drawing helpers — a UI-toolkit internal that the real toolkit keeps for itself
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

object ThemedSurface {
    @JvmField val indicatorSize = 40f
    /**
     * Both draw nothing, unlike the toolkit's circular indicator, which draws a track and an arc.
     */
    fun progressIndicator(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) {}
    fun drawArc(scope: DrawScope, startAngle: Float, sweep: Float, color: Long, stroke: Stroke) {}
}
