/*
 * attachMeasure wraps a lambda in a new g0_2, stores it as measurePolicy and returns it; both
 * density getters re-read source on every call, so swapping source takes effect immediately.
 */
package app.measure

import A.g0_2
import kotlin.jvm.internal.Lambda

/**
 * Density that forwards to the density supplied by [source].
 */
class MeasureHolder : S0.b_2 {
    var measurePolicy: g0_2? = null
    var source: DensityProvider = DefaultDensityProvider

    fun attachMeasure(measure: Function1<*, *>): g0_2 {
        val scope = g0_2(14, false)
        scope.d = measure as Lambda<*>
        measurePolicy = scope
        return scope
    }

    override fun b(): Float = source.density().b()

    override fun p(): Float = source.density().p()
}
