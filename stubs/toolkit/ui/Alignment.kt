// bridge: Alignment constants
package ui

object Alignment {
    @JvmField val topStart = androidx.compose.ui.Alignment.TopStart
    @JvmField val start = androidx.compose.ui.Alignment.Start
    @JvmField val centerVertically = androidx.compose.ui.Alignment.CenterVertically
}
