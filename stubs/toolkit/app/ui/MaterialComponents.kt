// bridge: material3 Scaffold(modifier, topBar, bottomBar, ..., content)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.ComposeUtils

object MaterialComponents {
    fun scaffold(
        modifier: Modifier, unused: Any?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, fabPosition: Int, containerColor: Long,
        contentColor: Long, contentWindowInsets: Any?, content: Any, composer: Composer, changed: Int
    ) = ComposeUtils.call(composer) {
        // Only modifier, topBar, bottomBar and content reach Scaffold, so the snackbar host, FAB
        // position, colours and window insets passed in are dropped and Scaffold's defaults apply.
        Scaffold(
            modifier,
            topBar = topBar as (@Composable () -> Unit)? ?: {},
            bottomBar = bottomBar as (@Composable () -> Unit)? ?: {},
            content = ComposeUtils.cast<@Composable (PaddingValues) -> Unit>(content)
        )
    }
}
