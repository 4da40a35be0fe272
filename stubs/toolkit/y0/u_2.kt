// Stand-in for a UI-toolkit internal the real toolkit keeps for itself: y0.u_2 = AndroidComposeView
package y0

class u_2 {
    val dragAndDropManager: Any = r0_2()
}
