/*
 * Maps a tab index to its screen composable; an index outside the list renders nothing.
 */
package navigation

import androidx.compose.runtime.Composable

/** The main screen's navigation: the composable each tab index shows. */
class Navigator(private val screens: List<@Composable () -> Unit>) {
    @Composable
    fun Screen(index: Int) = screens.getOrElse(index) { {} }()
}
