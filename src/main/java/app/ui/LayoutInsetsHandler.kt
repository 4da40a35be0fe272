/*
 * Single Function1 with two behaviours, chosen by kind, which each public constructor fixes. Kind
 * 0 is a coordinates callback: it stores a view's layout coordinates and size, then works out an
 * available height. Kind 1 is a placement block that places a column's children. The generic
 * fields source, extent, holder, scope and sink are cast back to the types that constructor
 * supplied. A kind must therefore stay paired with its field types, or the casts throw.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import content.ContentHelper
import geometry.Bounds
import graphics.GraphicsConversions
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import layout.AlignmentOverride
import layout.ColumnChildData
import layout.ColumnMeasurePolicy
import layoutnode.PlacementHost
import rects.RectFactory

class LayoutInsetsHandler private constructor(
    val kind: Int,
    val source: Any,
    val extent: Int,
    val holder: Any,
    val scope: Any,
    val sink: Any
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The index becomes extent, the coordinates go in state, the width goes in widthState and the
     * computed height goes in heightState.
     */
    constructor(view: View, index: Int, state: MutableState<Any?>, widthState: MutableIntState, heightState: MutableIntState) :
        this(
            kind = 0,
            source = view,
            extent = index,
            holder = state,
            scope = widthState,
            sink = heightState
        )

    /**
     * Here the index argument is the width that each child's free space is measured against. sizes
     * supplies each child's y position.
     */
    constructor(items: Array<Placeable>, policy: ColumnMeasurePolicy, index: Int, layout: MeasureScope, sizes: IntArray) :
        this(
            kind = 1,
            source = items,
            extent = index,
            holder = policy,
            scope = layout,
            sink = sizes
        )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val insetsList = p1 as LayoutCoordinates
                val state = holder as MutableState<Any?>
                state.value = insetsList

                // The upper 32 bits of the packed size go into the width state held in scope.
                val topInset = (insetsList.size() shr 32).toInt()
                val topInsetState = scope as MutableIntState
                topInsetState.setIntValue(topInset)

                val view = source as View
                val rootView = view.rootView
                val displayFrame = Rect()
                // Fills displayFrame with the visible display area of the window the view belongs
                // to.
                rootView.getWindowVisibleDisplayFrame(displayFrame)

                val typeMask = GraphicsConversions.toBounds(displayFrame)

                val currentInsets = state.value as LayoutCoordinates?
                val insetsExtent = if (currentInsets == null) {
                    Bounds.ZERO
                } else {
                    // The layout's bounds in root coordinates are built from its offset in the
                    // root and its own size.
                    val windowInsets = currentInsets.toRootOffset(0L)
                    val layoutDirection = currentInsets.size()
                    RectFactory.fromOffsetAndSize(windowInsets, ContentHelper.toSize(layoutDirection))
                }

                // ContentBlocks.availableHeight receives the index, the visible frame as bounds
                // and the layout bounds; its result is stored in the height state.
                val visibleFrameMargin = ContentBlocks.availableHeight(extent, typeMask, insetsExtent)
                (sink as MutableIntState).setIntValue(visibleFrameMargin)
                return Unit
            }
            else -> {
                val placementScope = p1 as PlacementHost
                val items = source as Array<Placeable>
                var index = 0
                // The x of each child comes from an alignment, and its y comes from sizes at the
                // same position. sizes therefore needs at least as many entries as items.
                for (treeNode in items) {
                    val idx = index++
                    var boxInsetsResult: AlignmentOverride? = null
                    val modData = treeNode.parentData()
                    val alignInsets = modData as? ColumnChildData
                    if (alignInsets != null) {
                        boxInsetsResult = alignInsets.alignment
                    }
                    val layoutDir = (scope as MeasureScope).layoutDirection
                    val boxInsets = holder as ColumnMeasurePolicy

                    // A child's own ColumnChildData alignment overrides the policy's horizontal
                    // alignment. Both get the free space extent minus child width; for example,
                    // extent 100 and width 40 give 60.
                    val calcOffset = if (boxInsetsResult != null) {
                        boxInsetsResult.offsetFor(extent - treeNode.width, layoutDir)
                    } else {
                        val totalWidth = extent - treeNode.width
                        boxInsets.horizontalAlignment.align(0, totalWidth, layoutDir)
                    }

                    val xOffsetsArray = sink as IntArray
                    PlacementHost.place(placementScope, treeNode, calcOffset, xOffsetsArray[idx])
                }
                return Unit
            }
        }
    }
}
