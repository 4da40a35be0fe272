/*
 * Runs one of many behaviours chosen by kind. Each branch casts p1, p2 and subject to its own
 * types, so a caller must pair a kind with matching arguments or a ClassCastException follows. The
 * branches cover several jobs. Composable bodies first check whether they may skip. Snapshot
 * change handlers feed an invalidation set, a channel or a pending queue. Other branches check a
 * save list, fold modifiers together, launch a gesture job, compute alignment offsets from packed
 * sizes, and hook a layer draw into read observation. Every kind above 16, and every negative
 * kind, ends in the content-host fallback.
 */
package app.dashboard

import android.graphics.RectF

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.LayoutDirection
import app.weltabex.ui.DrawLayerLambda
import app.weltabex.ui.SettingsActions
import app.weltabex.ui.SettingsComposableDefaults

import collection.SetWrapper

import com.example.mempal.api.FeeRates

import composable.ComposableLambdaFactory

import geometry.PackedPoint

import gestures.GestureJob
import gestures.GestureNode

import graphics.Colors
import graphics.DrawCanvas
import graphics.RectConversions


import java.util.ArrayList

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import layers.LayerHandle

import layout.Arrangements
import layout.BoxLayout
import layout.CardScope
import layout.ColumnDefaults
import layout.box
import layout.columnPolicy

import material.ButtonStyle
import material.Dimensions
import material.Ripples
import material.Surfaces
import material.Widgets

import modifier.AlignmentValues
import modifier.BoxAligner
import modifier.ComposedModifier
import modifier.HorizontalAligner
import modifier.ModifierAdapter
import modifier.ModifierCompanion
import modifier.VerticalAligner

import node.ComposeFunctions
import node.LayerCoordinator
import node.OwnerLookup

import platform.ComposeContentHost
import platform.SettingsViewModel
import platform.snapshotObserver


import runtime.Appliers
import runtime.Errors
import runtime.LoopState
import runtime.RecomposeLoop
import runtime.currentLocals
import runtime.end
import runtime.isSkipping

import saveable.SaveScope

import snapshot.SnapshotHandle
import snapshot.StateObserver
import snapshot.TrackedState

import text.RectMatcher

import app.theme.ColorDefaults

import tokens.IndicatorMetrics

import unit.PackedOffset
import unit.PackedSize

import util.Layouts

class LambdaDispatcher(val kind: Int, val subject: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Forwards the packed point carried by p2 to the controller's onDrag and returns Unit.
            0 -> {
                val v = p1 as PointerInputChange
                val a = (p2 as PackedPoint).packed
                (subject as SyncController).onDrag(a)
                return Unit
            }
            // Converts both rectangles with toBounds before testing them. A RectMatcher in mode 4
            // asks whether they overlap at all; every other mode asks whether the second contains
            // the first one's center. For example, bounds (0,0,10,10) against (0,0,100,100) give
            // true either way.
            1 -> {
                val r1 = p1 as RectF
                val r2 = p2 as RectF
                val d1 = RectConversions.toBounds(r1)
                val d2 = RectConversions.toBounds(r2)
                val result = when ((subject as RectMatcher).mode) {
                    4 -> d1.overlaps(d2)
                    else -> d2.contains(d1.center())
                }
                return result
            }
            // Emits one layout node with a top-start column measure policy and runs the subject's
            // content lambda inside it with CardScope and 6.
            2 -> {
                val p = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Nothing changed and the composer may skip: reuse the previous output.
                if (changed and 3 == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.INSTANCE
                    val measurePolicy = BoxLayout.columnPolicy(Arrangements.top, AlignmentValues.start, p, 0)
                    val compositeKey = p.compoundKeyHash
                    val compositionLocalMap = p.currentLocals()
                    val measuredModifier = ComposedModifier.materialize(p, modifier)
                    val layoutNodeFactory = ComposeFunctions.constructor
                    // The node is started before the setters below, which apply to it. While
                    // inserting, a fresh node is created from the factory; otherwise the existing
                    // one is reused.
                    p.startReusableNode()
                    if (p.inserting) {
                        p.createNode(layoutNodeFactory)
                    } else {
                        p.useNode()
                    }
                    Appliers.set(p, measurePolicy, ComposeFunctions.setMeasurePolicy)
                    Appliers.set(p, compositionLocalMap, ComposeFunctions.setLocals)
                    val i = ComposeFunctions.setCompositeKeyHash
                    // The composite key is written only for a new node or when it differs from the
                    // remembered one, so an unchanged key leads to no apply.
                    if (p.inserting || p.rememberedValue() != compositeKey) {
                        p.updateRememberedValue(compositeKey)
                        p.apply(compositeKey, i)
                    }
                    Appliers.set(p, measuredModifier, ComposeFunctions.setModifier)
                    (subject as androidx.compose.runtime.internal.ComposableLambda).invoke(CardScope.INSTANCE, p, 6)
                    // Pairs with the startReusableNode call above.
                    p.end(true)
                }
                return Unit
            }
            // Emits a box tagged with layoutId "indicatorRipple", padded by the Dimensions size
            // for 5, whose indication is a ripple tied to the subject interaction source.
            3 -> {
                val p = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (changed and 3 == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    val modifier = ModifierCompanion.INSTANCE.layoutId("indicatorRipple")
                    val height = IndicatorMetrics.height
                    val margin = Layouts.padding(modifier, Dimensions.size(5, p))
                    val indication = Ripples.ripple(false, 0.0f, p, 0, 7)
                    ColumnDefaults.box(margin.indication(subject as MutableInteractionSource, indication), p, 0)
                }
                return Unit
            }
            // Records changed objects for the recompose loop. This happens under stateLock and
            // only while the loop state compares at or above Idle. An object goes into
            // invalidations if it is not a TrackedState, or if isReadIn(1) accepts it.
            4 -> {
                val cast = p1 as Set<*>
                val p2b = p2 as SnapshotHandle
                val d = subject as RecomposeLoop
                var continuation: CancellableContinuation<Unit>? = null
                synchronized(d.stateLock) {
                    if ((d.state.value as LoopState).compareTo(LoopState.Idle) >= 0) {
                        val g1 = d.invalidations
                        // A SetWrapper exposes its backing arrays, so its elements are scanned in
                        // place; any other Set goes through the plain iterator below with the same
                        // filter.
                        if (cast is SetWrapper) {
                            val c = cast.backing
                            val b = c.elements
                            val f = c.metadata
                            val limit = f.size - 2
                            // Walks the metadata groups of the hash set; a slot byte below 0x80 marks a stored element.
                            if (limit >= 0) {
                                var idx = 0
                                while (true) {
                                    var v = f[idx]
                                    if ((v.inv() shl 7) and v and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                        // width is 8 for every group before the last and 7 for the
                                        // last. At idx == limit, (idx - limit).inv() is -1, and
                                        // its ushr 31 gives 1. For smaller idx the difference is
                                        // negative, its inverse is non-negative, and the shift
                                        // gives 0.
                                        val width = 8 - ((idx - limit).inv() ushr 31)
                                        for (j in 0 until width) {
                                            if ((v and 0xFFL) < 128L) {
                                                // Each metadata word covers eight slots, so slot j
                                                // of group idx is element idx * 8 + j; for example,
                                                // group 2, slot 3 is element 19.
                                                val obj = b[(idx shl 3) + j]
                                                if (obj !is TrackedState || obj.isReadIn(1)) {
                                                    g1.add(obj)
                                                }
                                            }
                                            // Moves the next slot's byte into the low eight bits
                                            // tested above.
                                            v = v shr 8
                                        }
                                        // A group narrower than 8 is the last one, so the scan
                                        // stops there.
                                        if (width != 8) break
                                    }
                                    if (idx == limit) break
                                    idx++
                                }
                            }
                        } else {
                            for (obj in cast) {
                                if (obj is TrackedState && !obj.isReadIn(1)) {
                                    continue
                                }
                                g1.add(obj)
                            }
                        }
                        // takeWorkContinuation is only reached when the state check passed;
                        // otherwise continuation stays null and nothing is resumed.
                        continuation = d.takeWorkContinuation()
                    }
                }
                // Resumption happens after the synchronized block is left, so stateLock is not
                // held while the continuation resumes.
                continuation?.resumeWith(Result.success(Unit))
                return Unit
            }
            // Sends the whole changed set to the subject channel as soon as one element qualifies,
            // meaning it is not a TrackedState or isReadIn(4) accepts it. The set goes out at most
            // once per call, and nothing is sent when no element qualifies.
            5 -> {
                val mapped = p1 as Set<*>
                val p2b = p2 as SnapshotHandle
                if (mapped is SetWrapper) {
                    val c = mapped.backing
                    val b = c.elements
                    val f = c.metadata
                    val limit = f.size - 2
                    if (limit >= 0) {
                        var idx = 0
                        while (true) {
                            var v = f[idx]
                            if ((v.inv() shl 7) and v and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                val width = 8 - ((idx - limit).inv() ushr 31)
                                for (j in 0 until width) {
                                    if ((v and 0xFFL) < 128L) {
                                        val obj = b[(idx shl 3) + j]
                                        if (obj !is TrackedState || obj.isReadIn(4)) {
                                            (subject as Channel<Any?>).trySend(mapped)
                                            return Unit
                                        }
                                    }
                                    v = v shr 8
                                }
                                if (width != 8) break
                            }
                            if (idx == limit) break
                            idx++
                        }
                    }
                    return Unit
                }
                for (obj in mapped) {
                    if (obj is TrackedState && !obj.isReadIn(4)) {
                        continue
                    }
                    (subject as Channel<Any?>).trySend(mapped)
                    return Unit
                }
                return Unit
            }
            // Runs the SaveToList saver and rejects, with IllegalArgumentException, any non-null
            // item the scope's registry cannot save; with no registry every item passes. An empty
            // list yields null, otherwise an ArrayList copy is returned.
            6 -> {
                val v = p1 as SaveScope
                val list = (subject as SaveToList).invoke(v, p2) as List<*>
                for (item in list) {
                    if (item != null) {
                        val check = v.registry
                        if (check != null && !check.canBeSaved(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                return if (list.isEmpty()) null else ArrayList(list)
            }
            // Appends the changed set to pendingChanges without a lock. null becomes the set
            // itself, a single Set becomes a two-item list, and a List gets the set added at its
            // end; for example, pending A plus B gives [A, B], then C gives [A, B, C]. Any other
            // value goes to Errors.fail.
            7 -> {
                val set = p1 as Set<*>
                val p2b = p2 as SnapshotHandle
                while (true) {
                    val d = subject as StateObserver
                    val atomic = d.pendingChanges
                    val raw = atomic.get()
                    val newVal: Collection<*> = when {
                        raw == null -> set
                        raw is Set<*> -> listOf(raw, set)
                        raw is List<*> -> raw + listOf(set)
                        else -> {
                            Errors.fail("Unexpected notification")
                            throw NullPointerException()
                        }
                    }
                    // Retries the swap while the pending value is unchanged; otherwise recomputes it.
                    do {
                        if (atomic.compareAndSet(raw, newVal)) {
                            // Only a call whose swap succeeds drains. When drainChanges returns
                            // true, a SwitchLambda of kind 21 over the observer is handed to its
                            // executor.
                            if (StateObserver.drainChanges(d)) {
                                val fn = SwitchLambda(21, d)
                                (d.executor as (Any?) -> Any?).invoke(fn)
                            }
                            return Unit
                        }
                    } while (atomic.get() === raw)
                }
            }
            // Uses the mask 0xB where branches 2, 3 and the fallback use 3; when not skipping, it
            // renders the fee-rates panel for the subject FeeRates.
            8 -> {
                val p = p1 as Composer
                val n = (p2 as Number).toInt()
                if (n and 0xB == 2 && p.isSkipping()) {
                    p.skipToGroupEnd()
                } else {
                    SettingsActions.feeRatesPanel(subject as FeeRates, p, 0)
                }
                return Unit
            }
            // Builds the same column node as branch 2. Inside it, it places a progress indicator
            // given 0.9f and the accent color at 0.2 alpha, followed by a surface whose content is
            // ContentLambda(4) over the subject State.
            9 -> {
                val p0 = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (flags and 0xB == 2 && p0.isSkipping()) {
                    p0.skipToGroupEnd()
                } else {
                    val mod = ModifierCompanion.INSTANCE
                    val measurePolicy = BoxLayout.columnPolicy(Arrangements.top, AlignmentValues.start, p0, 0)
                    val compositeKey = p0.compoundKeyHash
                    val compositionLocalMap = p0.currentLocals()
                    val composedMod = ComposedModifier.materialize(p0, mod)
                    val nodeFactory = ComposeFunctions.constructor
                    p0.startReusableNode()
                    if (p0.inserting) {
                        p0.createNode(nodeFactory)
                    } else {
                        p0.useNode()
                    }
                    Appliers.set(p0, measurePolicy, ComposeFunctions.setMeasurePolicy)
                    Appliers.set(p0, compositionLocalMap, ComposeFunctions.setLocals)
                    val slotKey = ComposeFunctions.setCompositeKeyHash
                    if (p0.inserting || p0.rememberedValue() != compositeKey) {
                        p0.updateRememberedValue(compositeKey)
                        p0.apply(compositeKey, slotKey)
                    }
                    Appliers.set(p0, composedMod, ComposeFunctions.setModifier)
                    Widgets.progressIndicator(null, 0.9f, Colors.copyAlpha(0.2f, ColorDefaults.accent), p0, 432, 1)
                    Surfaces.surface(
                        null, ColorDefaults.surface, 0L, 0.0f, null,
                        ComposableLambdaFactory.create(-350262314, p0, ContentLambda(4, subject as State<Any?>)),
                        p0, 196656
                    )
                    // Pairs with startReusableNode above, after both children have been emitted.
                    p0.end(true)
                }
                return Unit
            }
            // Renders a full-width button with primary colors and the shared button label, passing
            // the subject ClickAction as its first argument.
            10 -> {
                val p0 = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (flags and 0xB == 2 && p0.isSkipping()) {
                    p0.skipToGroupEnd()
                } else {
                    val padding = ButtonStyle.contentPadding
                    val colors = ButtonStyle.colors(ColorDefaults.primary, 0L, p0, 14)
                    val mod = ModifierCompanion.INSTANCE.fillMaxWidth(1.0f)
                    val content = SettingsComposableDefaults.buttonLabel
                    Widgets.button(subject as ClickAction, mod, false, null, colors, null, null, null, null, content, p0, 805306416, 492)
                }
                return Unit
            }
            // Fold step for combining modifiers. A ModifierAdapter element is replaced by the
            // modifier its factory builds from the companion modifier, the subject composer and 0,
            // passed through materializeComposed. Any other element is appended unchanged with
            // then.
            11 -> {
                val p0 = p1 as Modifier
                var p1b: Modifier = p2 as Modifier.Element
                if (p1b is ModifierAdapter) {
                    val lambda = p1b.factory as Function3<Any?, Any?, Any?, Any?>
                    val mod = ModifierCompanion.INSTANCE
                    val ctx = 0
                    val comp = subject as Composer
                    p1b = ComposedModifier.materializeComposed(comp, lambda.invoke(mod, comp, ctx) as Modifier)
                }
                return p0.then(p1b)
            }
            // Launches a GestureJob with the start and end values on the node's coroutine scope
            // and returns true at once, without waiting for the job.
            12 -> {
                val start = (p1 as Number).toFloat()
                val end = (p2 as Number).toFloat()
                val provider = subject as GestureNode
                provider.coroutineScope().launch(block = GestureJob(provider, start, end))
                return true
            }
            // Vertical alignment only. The height is the low 32 bits of the packed size, x stays
            // 0, and y is the aligner's position for a zero-height item. For example, a height of
            // 40 gives an offset of (0, align(0, 40)).
            13 -> {
                val packed = (p1 as PackedSize).packed
                val height = (packed and 0xFFFFFFFFL).toInt()
                val m = p2 as LayoutDirection
                val aligner = subject as VerticalAligner
                val result = Layouts.packOffset(0, aligner.align(0, height))
                return PackedOffset(result)
            }
            // Aligns a zero size within the whole packed size in the given layout direction and
            // wraps the packed result as an offset.
            14 -> {
                val packed = (p1 as PackedSize).packed
                val block = p2 as LayoutDirection
                val provider = subject as BoxAligner
                val result = provider.align(0L, packed, block)
                return PackedOffset(result)
            }
            // Horizontal counterpart of branch 13. The width comes from the high 32 bits, x comes
            // from the aligner using the layout direction, and y stays 0.
            15 -> {
                val packed = (p1 as PackedSize).packed
                val hi = (packed shr 32).toInt()
                val block = p2 as LayoutDirection
                val provider = subject as HorizontalAligner
                val result = Layouts.packOffset(provider.align(0, hi, block), 0)
                return PackedOffset(result)
            }
            // Draws only while the layout node is attached. The draw runs through the owner's
            // snapshot observer, with this coordinator as scope and layerInvalidation as the
            // change callback. lastDrawSkipped records whether this call drew.
            16 -> {
                val sz = p1 as DrawCanvas
                val b = p2 as LayerHandle
                val selfBy = subject as LayerCoordinator
                if (selfBy.layoutNode.isAttached()) {
                    // The owner is cast to SettingsViewModel, so an owner of any other type throws
                    // ClassCastException.
                    val viewModel = OwnerLookup.requireOwner(selfBy.layoutNode) as SettingsViewModel
                    viewModel.snapshotObserver.observeReads(selfBy, LayerCoordinator.layerInvalidation, DrawLayerLambda(selfBy, sz, b, 4))
                    selfBy.lastDrawSkipped = false
                } else {
                    selfBy.lastDrawSkipped = true
                }
                return Unit
            }
            else -> {
                // Applies the same low-two-bit skip test as branch 2, then composes the host's
                // content with 0.
                val p0 = p1 as Composer
                val flags = (p2 as Number).toInt()
                if (flags and 3 == 2 && p0.isSkipping()) {
                    p0.skipToGroupEnd()
                } else {
                    val lambda = subject as ComposeContentHost
                    lambda.content(0, p0)
                }
                return Unit
            }
        }
    }
}
