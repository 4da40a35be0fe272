/*
 * Ready-made composable lambdas for a save button's contents and a delete icon, built once as
 * object fields so that every use shares the same instances.
 */
package app.weltabex.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppColors

/** Constant button contents (ComposableSingletons style). */
object SettingsComposableDefaults {
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Save") }
    val buttonLabel: @Composable RowScope.() -> Unit = { Text("Save") }
    /**
     * The text is the icon's content description, read out by accessibility services.
     */
    val iconContent: @Composable () -> Unit = { Icon(Icons.Filled.Delete, "Remove server", tint = AppColors.onSurface) }
}
