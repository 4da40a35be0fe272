// stand-in for a material3 internal navigation indicator token
package tokens

object IndicatorMetrics {
    @JvmField val height = 0f
}
