// Stand-in for a UI-toolkit internal: the default DensityProvider (density 1, font scale 1)
package app.measure

object DefaultDensityProvider : DensityProvider {
    private val unit = object : S0.b_2 {
        override fun b() = 1f
        override fun p() = 1f
    }
    override fun density(): S0.b_2 = unit
}
