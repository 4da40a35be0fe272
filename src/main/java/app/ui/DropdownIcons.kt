/*
 * Draws a drop-down arrow inside a restartable Compose group and turns it half a circle when
 * isExpanded is true. The vector is built on first use and kept in
 * ContentHelper.arrowDropDownIcon, so later calls reuse the same object. When the changed bits
 * show nothing new and the composer is skipping, the body is skipped. In either case, the group
 * end registers a recompose block that holds the caller's arguments.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.PathNode
import content.ContentHelper
import graphics.ColorValue
import layout.PaddingValues
import modifier.ModifierCompanion
import recompose.DropdownArrowRecompose
import vector.PathCommands
import vector.VectorBuilder
import vector.VectorDefaults

object DropdownIcons {
    @JvmField
    val Padding = PaddingValues(ContentBlocks.horizontalPadding, 0f, ContentBlocks.horizontalPadding, 0f)

    fun dropdownArrow(isExpanded: Boolean, modifier: Modifier?, content: Composer, composeUtils: Int) {
        content.startRestartGroup(-1987096744)

        // Only when bits 1–2 are clear does the composer decide them: 4 if it reports isExpanded
        // as changed, otherwise 2. Bits the caller already set are kept as given.
        var effectiveComposeUtils = if ((composeUtils and 6) == 0) {
            composeUtils or if (content.changed(isExpanded)) 4 else 2
        } else {
            composeUtils
        }

        val applyModifier = effectiveComposeUtils or 48

        val usedModifier: Modifier?
        if ((applyModifier and 19) == 18 && content.isSkipping()) {
            content.skipToGroupEnd()
            // When skipped, the caller's modifier is kept as given, even if it is null.
            usedModifier = modifier
        } else {
            val m = modifier ?: ModifierCompanion.INSTANCE
            // Build the arrow icon once and cache it.
            var imageVector = ContentHelper.arrowDropDownIcon
            if (imageVector == null) {
                val builder = VectorBuilder(
                    "Filled.ArrowDropDown",
                    24.0f,
                    24.0f,
                    24.0f,
                    24.0f,
                    0L,
                    0,
                    false,
                    96
                )
                val emptyPath = VectorDefaults.emptyNodes
                val solidColor = SolidColor(ColorValue.defaultFill)
                val pathBuilder = ArrayList<Any>(32)
                // Traces (7,10) to (12,15) to (17,10) and closes, giving a triangle that points
                // down in the 24-unit viewport.
                pathBuilder.add(PathNode.MoveTo(7.0f, 10.0f))
                pathBuilder.add(PathNode.RelativeLineTo(5.0f, 5.0f))
                pathBuilder.add(PathNode.RelativeLineTo(5.0f, -5.0f))
                pathBuilder.add(PathCommands.close)

                VectorBuilder.addPath(builder, pathBuilder, solidColor)
                val vectorRef = builder.build()
                ContentHelper.arrowDropDownIcon = vectorRef
                imageVector = vectorRef
            }

            val iconId = imageVector
            val rotation = if (isExpanded) 180.0f else 0.0f
            // With zero rotation the modifier is left untouched, so no graphics layer is added
            // while collapsed.
            val rotationModifier = if (rotation == 0.0f) m else m.graphicsLayer(rotationZ = rotation)

            IconComposable.icon(iconId, null, rotationModifier, 0L, content, 48, 8)
            usedModifier = m
        }

        val scopeUpdateTracker = content.endRestartGroup()
        if (scopeUpdateTracker != null) {
            // Passes the caller's original composeUtils, not the adjusted value, so a restart
            // starts from the same flags.
            scopeUpdateTracker.updateBlock = DropdownArrowRecompose(this, isExpanded, usedModifier, composeUtils)
        }
    }
}
