// bridge: MenuItemColors slots under the names the app reads
package app.ui

import androidx.compose.material3.MenuItemColors

val MenuItemColors.leadingColor get() = leadingIconColor
val MenuItemColors.disabledLeadingColor get() = disabledLeadingIconColor
val MenuItemColors.labelColor get() = textColor
val MenuItemColors.disabledLabelColor get() = disabledTextColor
val MenuItemColors.trailingColor get() = trailingIconColor
val MenuItemColors.disabledTrailingColor get() = disabledTrailingIconColor
