// stand-in for the toolkit's internal InfiniteTransition.TransitionAnimationState
package app.chart

import androidx.compose.runtime.mutableStateOf

/**
 * Holds plain fields only, while TransitionAnimationState also keeps its value as state and
 * animates it.
 */
class ChartState {
    @JvmField var start: Any? = null
    @JvmField var end: Any? = null
    @JvmField var updateJob: Any? = null
    @JvmField var spec: Any? = null
    @JvmField var completed = false
    @JvmField var pending = false
    @JvmField val flags = Flags()

    class Flags { @JvmField val running = mutableStateOf(false) }
}
