// bridge: foundation's ClickableKt facade (c = Modifier.clickable(onClick) with the callers' $default mask)
package androidx.compose.foundation

import androidx.compose.ui.Modifier

object c_2 {
    @JvmStatic fun c(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(if (mask and 1 != 0) true else enabled, if (mask and 2 != 0) null else label, onClick = onClick)
}
