/*
 * Builds the dashboard card and a one-line status message by calling composable lambdas with an
 * explicit Composer. DataCard opens a restart group, builds the WarningCard body once and puts it
 * in a clickable or plain Card. It then registers a WarningCardUpdater so that Compose can rerun
 * it with the same arguments. StatusMessage has two forms. The Long form checks bit 2 of default:
 * default = 4 gives Color.Unspecified and so the text colour, while default = 0 turns the Long
 * into a Color and forwards it.
 */
package app.weltabex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.ColorDefaults

/**
 * A dashboard card: [WarningCard] inside a Card, clickable when [onClick] is given. Null arguments
 * stand for their defaults; it restarts through [WarningCardUpdater].
 */
@Suppress("UNCHECKED_CAST")
internal fun DataCard(
    title: String, icon: ImageVector, modifier: Modifier?, content: String?, contentSlot: ((Composer, Int) -> Unit)?,
    subtitle: String?, message: String?, isDimmed: Boolean, onClick: (() -> Unit)?, isLoadingState: Boolean,
    composer: Composer, changed: Int, default: Int,
) {
    // The group is opened before any content and closed after it, so everything the card reads is
    // tracked in one scope. The key is a fixed number that identifies this group.
    val restart = composer.startRestartGroup(-1546391278)
    // The body is built outside the composable lambda, so both Card branches render the same
    // WarningCard object.
    val body = WarningCard(isDimmed, content, contentSlot, isLoadingState, icon, title, subtitle, message)
    // Only the container colour is set; the other card colours stay at the Material defaults.
    val card: @Composable () -> Unit = {
        val cardModifier = modifier ?: Modifier.fillMaxWidth()
        val colors = CardDefaults.cardColors(containerColor = AppColors.surface)
        if (onClick != null) {
            // The clickable overload takes onClick first. Without onClick the plain overload is
            // used, so the card gets no click semantics.
            Card(onClick, cardModifier, colors = colors) { body(this, currentComposer, 0) }
        } else {
            Card(cardModifier, colors = colors) { body(this, currentComposer, 0) }
        }
    }
    (card as (Composer, Int) -> Unit)(restart, 1)
    // endRestartGroup returns null when nothing in the group can be invalidated, and then no
    // updater is set. The updater captures every argument plus changed and default, so a restart
    // calls DataCard again with them.
    restart.endRestartGroup()?.updateScope(
        WarningCardUpdater(title, icon, modifier, content, contentSlot, subtitle, message, isDimmed, onClick, isLoadingState, changed, default)
    )
}

/** A line of text with an optional leading icon, both in [color] (the text colour when unspecified). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun StatusMessage(text: String, icon: ImageVector?, color: Color, composer: Composer, changed: Int, default: Int) {
    // An unspecified colour falls back to ColorDefaults.textColor, so the icon and the text always
    // share one tint.
    val content: @Composable () -> Unit = {
        val tint = if (color.isSpecified) color else ColorDefaults.textColor
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // The icon has no content description, so accessibility services read only the text.
            if (icon != null) Icon(icon, null, Modifier.size(16.dp), tint)
            Text(text, color = tint, style = MaterialTheme.typography.bodyMedium)
        }
    }
    (content as (Composer, Int) -> Unit)(composer, 1)
}

/** [StatusMessage] with the colour as a packed value; bit 2 of [default] means "no colour given". */
internal fun StatusMessage(text: String, icon: ImageVector?, color: Long, composer: Composer, changed: Int, default: Int) =
    StatusMessage(text, icon, if (default and 4 != 0) Color.Unspecified else Color(color.toULong()), composer, changed, default)
