// Stand-in for a UI-toolkit internal: a provider of a Density
package app.measure

interface DensityProvider {
    fun density(): S0.b_2
}
