// bridge: Alignment.Start
package modifier

object AlignmentValues {
    @JvmField val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
}
