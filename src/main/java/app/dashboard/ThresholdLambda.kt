/*
 * Zero-argument scroll check: direction 0 tests the offset above zero, and any other value tests
 * the offset below maxOffset.
 */
package app.dashboard

import kotlin.jvm.internal.Lambda

class ThresholdLambda(
    val state: ScrollMetrics,
    val direction: Int
) : Lambda<Boolean>(0),
    Function0<Boolean> {

    override fun invoke(): Boolean =
        when (direction) {
            0 -> state.offset.floatValue() > 0f
            else -> state.offset.floatValue() < state.maxOffset.floatValue()
        }
}
