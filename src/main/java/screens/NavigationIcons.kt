/*
 * Holds the bottom bar's icon and label composables, one pair per tab. They follow the order of
 * TopBarContent.TITLES, so tabs 0, 1 and 2 read Dashboard, Notifications and Settings.
 */
package screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Icons and labels of the three bottom-bar tabs. */
object NavigationIcons {
    /**
     * Each icon's content description repeats its label text for accessibility services.
     */
    val firstTabIcon: @Composable () -> Unit = { Icon(Icons.Filled.Dashboard, "Dashboard") }
    val firstTabLabel: @Composable () -> Unit = { Text("Dashboard") }
    val secondTabIcon: @Composable () -> Unit = { Icon(Icons.Filled.Notifications, "Notifications") }
    val secondTabLabel: @Composable () -> Unit = { Text("Notifications") }
    val thirdTabIcon: @Composable () -> Unit = { Icon(Icons.Filled.Settings, "Settings") }
    val thirdTabLabel: @Composable () -> Unit = { Text("Settings") }
}
