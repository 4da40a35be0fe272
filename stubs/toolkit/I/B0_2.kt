// stand-in: NavigationBarItemColors (selected indicator colour) — a UI-toolkit internal that the real toolkit keeps for itself
package I

class B0_2(val c: androidx.compose.ui.graphics.Color)
