/*
 * Composes a data card's body inside a column drawn at half opacity when dimmed. In the header
 * row, a weighted spacer pushes the warning to the row's end. Below the row, text content takes
 * precedence over the content slot, and the slot over the loading hint. The column and row nodes
 * are emitted by hand with the same create-or-reuse, update and endNode sequence, and each
 * optional part sits in its own replace group.
 */
package app.weltabex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import app.theme.ColorDefaults
import app.ui.IconComposable
import app.ui.TextComposables
import layout.ColumnPolicies
import layout.RowPolicies
import layout.RowScopes
import layout.Spacers
import material.Typographies
import node.ComposeFunctions
import runtime.ComposeUtils

// Card content: icon and heading row, optional subtitle and warning, then the value, a custom slot or a loading hint.
internal class WarningCard(
  private val `$isDimmed`: Boolean,
  private val `$content`: String?,
  private val `$contentSlot`: ((Composer, Int) -> Unit)?,
  private val `$isLoadingState`: Boolean,
  private val `$icon`: ImageVector,
  private val `$heading`: String,
  private val `$subtitle`: String?,
  private val `$message`: String?,
) : (ColumnScope, Composer, Int) -> Unit {
  override fun invoke(`$this$Card`: ColumnScope, composer: Composer, changed: Int) {
    // When the masked changed bits equal 16 and the composer allows skipping, the previous output
    // is kept and the body is skipped.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val companion = Modifier
      // The graphicsLayer alpha applies to the whole column, children included: 0.5 when dimmed,
      // 1.0 otherwise.
      val cardModifier = companion.fillMaxWidth(1.0f).padding(16.dp).graphicsLayer(
        alpha = if (`$isDimmed`) 0.5f else 1.0f
      )
      // 12 dp between the header row and the content below it, start-aligned.
      val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer, 6)
      val columnKeyHash = composer.compoundKeyHash
      val columnLocalMap = composer.currentCompositionLocalMap
      val columnModifier = composer.materialize(cardModifier)
      val nodeFactory = ComposeFunctions.constructor
      composer.startReusableNode()
      // Create the node on first composition, reuse the existing one on recomposition.
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = ComposeFunctions.setMeasurePolicy
      ComposeUtils.update(composer, columnPolicy, setMeasurePolicy)
      val setLocalMap = ComposeFunctions.setLocalMap
      ComposeUtils.update(composer, columnLocalMap, setLocalMap)
      val setKeyHash = ComposeFunctions.setCompositeKeyHash
      // The key hash is applied only when the node is new or the hash has changed.
      if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
        composer.updateRememberedValue(columnKeyHash)
        composer.apply(columnKeyHash, setKeyHash)
      }
      val setModifier = ComposeFunctions.setModifier
      ComposeUtils.update(composer, columnModifier, setModifier)
      val centerVertically = Alignment.CenterVertically
      val rowModifier = companion.fillMaxWidth(1.0f)
      // Row children start at the leading edge and are centered vertically.
      val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
      val rowKeyHash = composer.compoundKeyHash
      val rowLocalMap = composer.currentCompositionLocalMap
      val rowMaterialized = composer.materialize(rowModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      ComposeUtils.update(composer, rowPolicy, setMeasurePolicy)
      ComposeUtils.update(composer, rowLocalMap, setLocalMap)
      if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
        composer.updateRememberedValue(rowKeyHash)
        composer.apply(rowKeyHash, setKeyHash)
      }
      ComposeUtils.update(composer, rowMaterialized, setModifier)
      // The row scope is kept for the weighted spacer used by the warning.
      val rowScope = RowScopes.instance
      val accent = ColorDefaults.accent
      val iconModifier = companion.size(24.dp)
      // 24 dp icon tinted with the accent color and no content description.
      IconComposable.icon(`$icon`, null, iconModifier, accent, composer, 3504, 0)
      Spacers.spacer(composer, Modifier.width(8.dp))
      val typographyLocal = Typographies.localTypography
      val headingStyle = (composer.consume(typographyLocal) as Typography).headlineMedium
      TextComposables.text(`$heading`, null, accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 384, 0, 65530)
      // Each optional section is wrapped in its own replace group, so the group structure stays the
      // same whether the section is shown or not.
      composer.startReplaceGroup(-561532607)
      val subtitle = `$subtitle`
      if (subtitle != null) {
        // 4 dp gap before the subtitle, which StatusMessage shows without an icon.
        Spacers.spacer(composer, Modifier.width(4.dp))
        StatusMessage(subtitle, null, 0L, composer, 0, 6)
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(1686733130)
      val message = `$message`
      if (message != null) {
        // The weighted spacer takes the row's leftover width, pushing the warning to the end of
        // the row.
        Spacers.spacer(composer, RowScopes.weight(rowScope, companion))
        var warningIcon: ImageVector? = a.b_2.c
        // The warning icon is built once and cached
        if (warningIcon == null) {
          // Vector with a 24 by 24 size and viewport, filled with Color.Black.
          val builder = ImageVector.Builder("Filled.Warning", 24.dp, 24.dp, 24.0f, 24.0f)
          val fill = SolidColor(Color.Black)
          val path = PathBuilder()
          // Triangle: base from (1,21) across to (23,21), up to the apex at (12,2), and back to
          // the start.
          path.moveTo(1.0f, 21.0f)
          path.horizontalLineToRelative(22.0f)
          path.lineTo(12.0f, 2.0f)
          path.lineTo(1.0f, 21.0f)
          path.close()
          // 2 by 2 square spanning x 11 to 13 and y 16 to 18.
          path.moveTo(13.0f, 18.0f)
          path.horizontalLineToRelative(-2.0f)
          path.verticalLineToRelative(-2.0f)
          path.horizontalLineToRelative(2.0f)
          path.verticalLineToRelative(2.0f)
          path.close()
          // Bar 2 wide and 4 tall, spanning x 11 to 13 and y 10 to 14, above the square.
          path.moveTo(13.0f, 14.0f)
          path.horizontalLineToRelative(-2.0f)
          path.verticalLineToRelative(-4.0f)
          path.horizontalLineToRelative(2.0f)
          path.verticalLineToRelative(4.0f)
          path.close()
          builder.addPath(path.nodes, fill = fill)
          warningIcon = builder.build()
          a.b_2.c = warningIcon
        }
        // The warning text is shown with the cached icon in the accent color.
        StatusMessage(message, warningIcon, accent, composer, 384, 0)
      }
      composer.endReplaceGroup()
      // Closes the header row; what follows is the column's second child.
      composer.endNode()
      val content = `$content`
      // Content wins even when a slot is also given; each branch has its own group key, so
      // switching branches replaces the group instead of reusing its slots.
      if (content != null) {
        composer.startReplaceGroup(1686733492)
        val contentStyle = (composer.consume(typographyLocal) as Typography).headlineMedium
        TextComposables.text(content, null, ColorDefaults.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, contentStyle, composer, 384,
          0, 65530)
        composer.endReplaceGroup()
      } else {
        val contentSlot = `$contentSlot`
        if (contentSlot != null) {
          composer.startReplaceGroup(1686733724)
          // The slot composes inside this card's column, below the header row.
          contentSlot.invoke(composer, 0)
          composer.endReplaceGroup()
        } else if (`$isLoadingState`) {
          composer.startReplaceGroup(1686733786)
          val loadingStyle = (composer.consume(typographyLocal) as Typography).bodyLarge
          // Loading text uses bodyLarge and the normal text color at 60% opacity.
          TextComposables.text("Loading...", null, ColorDefaults.textColor.copy(alpha = 0.6f), 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, loadingStyle, composer, 390, 0, 65530)
          composer.endReplaceGroup()
        } else {
          // With nothing to show, an empty group is still opened and closed.
          composer.startReplaceGroup(1686734012)
          composer.endReplaceGroup()
        }
      }
      // Closes the outer column.
      composer.endNode()
    }
  }
}
