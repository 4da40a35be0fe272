// Stand-in for UI-toolkit internals the real toolkit keeps for itself: x0.n_2.g = requireOwner(node)
// (the Owner is the internal AndroidComposeView); here an owner with no drag-and-drop registrations.
package x0

object n_2 {
    @Suppress("UNUSED_PARAMETER")
    fun g(node: Any): Any = y0.u_2()
}
