/*
 * Bundles many zero-argument actions into one function object: kind selects the branch, and target
 * is cast to the type that branch needs. The branches range from invalidating UI nodes and
 * toggling state, through building input connections, a SQLite helper and a grouped key map, to
 * resuming a frame awaiter, flushing snapshot observers and rescheduling background work. Each
 * branch returns Unit, a Boolean, null, or the value it built or read. A target of the wrong type
 * fails with ClassCastException.
 */
package app.dashboard

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.work.impl.WorkDatabase
import androidx.work.impl.o
import behaviors.BehaviorNode
import brushes.BrushDrawState
import composition.CompositeKey
import composition.FrameRecomposer
import composition.GroupKeyInfo
import composition.GroupMultiMap
import composition.PendingGroups
import composition.RecomposerPhase
import contexts.ContextClocks
import dragging.DragHandle
import drawcache.CacheDrawNode
import flows.CombineSlot
import geometry.PackedSize
import graphics.DrawLayerSource
import graphics.RecordedDrawLayer
import input.LegacyInputSession
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import motion.IdleMarker
import motion.MarkerHolder
import nodeutil.NodeInvalidation
import nodeutil.NodeOwners
import pager.PageTracker
import platform.SettingsViewModel
import platform.graphicsContext
import runtime.setValue
import popups.PopupHostLayout
import providers.LazyFactory
import saveable.SaveableEntry
import scatter.HashScatterMap
import snapshots.ScopeMap
import snapshots.StateObserver
import sqlite.DatabaseRef
import sqlite.FrameworkHelper
import sqlite.OpenHelper
import text.TextFieldModel
import textinput.InputSession
import textinput.InputViewHolder
import textnodes.AnnotatedTextNode
import textnodes.PlainTextNode
import toggles.DrawToggleNode
import toggles.ToggleHolder
import viewbridge.LayerHolder
import viewbridge.ViewScopeHolder
import workrunnables.CancelWorkTask
import workscheduling.SchedulerRunner
import workscheduling.WorkManagerHandle

class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * This constructor fixes kind to 15; the extra long is not kept.
     */
    constructor(source: DrawLayerSource, extra: Long) : this(15, source)

    override fun invoke(): Any? {
        when (kind) {
            0    -> {
                (target as MarkerHolder).state.setValue(IdleMarker.instance)
                return Unit
            }
            // Kinds 1, 10, 15, 23, 27 and 28 each just return a value obtained from the target.
            1 -> return (target as ReminderGate).current()
            2  -> return OffsetTracker(target as DragHandle, 0.0f)
            // Kinds 3 and 13 read the input method service from the holder's view context, and the
            // cast assumes that the service is present.
            3   -> return ((target as InputViewHolder).view as View).context.getSystemService("input_method") as InputMethodManager
            // Passing false marks the connection as not being a full editor, as
            // BaseInputConnection defines it.
            4   -> return BaseInputConnection((target as InputSession).view, false)
            5    -> {
                // Clearing substitution and then invalidating semantics, measurement and draw, in
                // that order, makes all three passes rerun without it. Kind 6 does the same for
                // AnnotatedTextNode, and both return true.
                val node = target as PlainTextNode
                node.substitution = null
                NodeInvalidation.invalidateSemantics(node)
                NodeInvalidation.invalidateMeasurement(node)
                NodeInvalidation.invalidateDraw(node)
                return true
            }
            6    -> {
                val node = target as AnnotatedTextNode
                node.substitution = null
                NodeInvalidation.invalidateSemantics(node)
                NodeInvalidation.invalidateMeasurement(node)
                NodeInvalidation.invalidateDraw(node)
                return true
            }
            7   -> {
                val factory = target as FrameworkHelper
                val helper: SQLiteOpenHelper
                // The no-backup path is used only when a name exists and useNoBackupDirectory is
                // set; otherwise the bare name, which may be null, is passed through. For example,
                // name "a.db" with the flag set becomes an absolute path inside noBackupFilesDir.
                if (factory.name != null && factory.useNoBackupDirectory) {
                    val absolutePath: String = File(factory.context.noBackupFilesDir, factory.name).absolutePath
                    helper = OpenHelper(factory.context, absolutePath, DatabaseRef(), factory.callback, factory.allowDataLossOnRecovery)
                } else {
                    helper = OpenHelper(factory.context, factory.name, DatabaseRef(), factory.callback, factory.allowDataLossOnRecovery)
                }
                // Write-ahead logging is applied after construction, taken from the factory's
                // flag.
                helper.setWriteAheadLoggingEnabled(factory.writeAheadLoggingEnabled)
                return helper
            }
            8   -> {
                val toggle = target as ToggleHolder
                // Flips the stored Boolean; the value must already be a Boolean, or the cast
                // throws.
                toggle.expanded.setValue(!(toggle.expanded.value as Boolean))
                return Unit
            }
            9    -> {
                // Only the draw pass is invalidated; layout and semantics are left as they are.
                NodeInvalidation.invalidateDraw(target as DrawToggleNode)
                return Unit
            }
            10    -> return (target as TextFieldModel).currentValue
            11    -> {
                // Groups the key infos by their key, collecting duplicates into a list
                val pending = target as PendingGroups
                val map = HashScatterMap(pending.keyInfos.size)
                val keyInfos = pending.keyInfos
                val size = keyInfos.size
                for (index in 0 until size) {
                    val info = keyInfos[index] as GroupKeyInfo
                    var entry: Any? = info
                    // A non-null objectKey is combined with the int key, so infos that share a key
                    // but differ in objectKey land in separate buckets.
                    val key: Any = if (info.objectKey != null) {
                        CompositeKey(info.key, info.objectKey)
                    } else {
                        info.key
                    }
                    // findInsertIndex returns a non-negative slot when the key is present and the
                    // bitwise inverse of a free slot when it is absent; for example, -5 means
                    // insert at 4.
                    val slot = map.findInsertIndex(key)
                    val inserting = slot < 0
                    val existing = if (inserting) null else map.values[slot]
                    // The first occurrence stores the info alone, a second turns it into a
                    // two-item list, and later ones are appended to that list in input order.
                    if (existing != null) {
                        entry = if (existing is MutableList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            val list = existing as MutableList<Any?>
                            list.add(entry)
                            list
                        } else {
                            mutableListOf(existing, entry)
                        }
                    }
                    if (inserting) {
                        val insertAt = slot.inv()
                        map.keys[insertAt] = key
                        map.values[insertAt] = entry
                    } else {
                        map.values[slot] = entry
                    }
                }
                return GroupMultiMap(map)
            }
            12    -> {
                val recomposer = target as FrameRecomposer
                // The awaiter is taken and the phase is checked under stateLock, but the awaiter
                // is resumed only after the lock is released, so the continuation never runs while
                // the lock is held.
                val continuation: Continuation<Unit>? = synchronized(recomposer.stateLock) {
                    val awaiter = recomposer.deriveStateLocked()
                    // Any phase at or below ShuttingDown aborts with a CancellationException that
                    // carries closeCause, instead of returning an awaiter.
                    if ((recomposer.state.value as RecomposerPhase) <= RecomposerPhase.ShuttingDown) {
                        throw CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            recomposer.closeCause
                        )
                    }
                    awaiter
                }
                continuation?.resumeWith(Result.success(Unit))
                return Unit
            }
            13    -> return ((target as ViewScopeHolder).view as View).context.getSystemService("input_method") as InputMethodManager
            14    -> return BaseInputConnection((target as LegacyInputSession).view, false)
            15 -> return (target as RecordedDrawLayer).content
            // Only allocates one null slot per flow; for example, three flows give an array of
            // three nulls.
            16    -> return arrayOfNulls<CombineSlot>((target as Array<Flow<*>>).size)
            17   -> {
                // Stays null unless the size is both specified and non-empty, so no shader is
                // produced for an unknown or empty area.
                var shader: Any? = null
                val state = target as BrushDrawState
                // 9205357640488583168L is the packed "unspecified" size
                if ((state.size.value as PackedSize).packedValue != 9205357640488583168L) {
                    val sizeState = state.size
                    if (!PackedSize.isEmpty((sizeState.value as PackedSize).packedValue)) {
                        (sizeState.value as PackedSize).packedValue
                        shader = state.brush.shader
                    }
                }
                return shader
            }
            18   -> {
                val workManager = target as WorkManagerHandle
                val workDatabase: WorkDatabase = workManager.workDatabase
                // The CancelWorkTask for "widget_update_work" is handed to the database first.
                // SchedulerRunner.schedule then runs with the manager's configuration, database
                // and schedulers.
                workDatabase.o(CancelWorkTask(workDatabase, "widget_update_work", workManager, 4))
                SchedulerRunner.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
                return Unit
            }
            19   -> {
                val entry = target as SaveableEntry
                val saver = entry.saver
                // A null value is rejected with IllegalArgumentException before the saver sees it.
                val value = entry.value ?: throw IllegalArgumentException("Value should be initialized")
                return saver.save(entry, value)
            }
            20   -> {
                val popup = target as PopupHostLayout
                val anchor = PopupHostLayout.parentCoordinates(popup)
                // Returns true only when the parent coordinates exist, are attached, and the popup
                // has a content size; if any of these is missing, it returns false.
                if ((if (anchor != null && anchor.isAttached()) anchor else null) != null) {
                    if (popup.getPopupContentSize_bOM6tXw() == null) {
                        return false
                    }
                } else {
                    return false
                }
                return true
            }
            21   -> {
                // The outer loop repeats the whole pass while drainChanges reports more pending
                // work, so changes that arrive during notification are delivered too.
                do {
                    val observer = target as StateObserver
                    synchronized(observer.scopeMaps) {
                        // sendingNotifications stops a nested call on the same observer from
                        // re-entering the pass, and the finally block clears it even if an
                        // onChanged callback throws.
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val count = scopeMaps.size
                                if (count > 0) {
                                    val content = scopeMaps.content
                                    var index = 0
                                    do {
                                        val scopeMap = content[index] as ScopeMap
                                        val invalidated = scopeMap.invalidated
                                        val elements = invalidated.elements
                                        val metadata = invalidated.metadata
                                        val lastGroup = metadata.size - 2
                                        if (lastGroup >= 0) {
                                            var group = 0
                                            // Walk every 8-slot group and report each occupied slot
                                            while (true) {
                                                var word = metadata[group]
                                                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                    // slotCount is 8 for every group before lastGroup
                                                    // and 7 for lastGroup. With lastGroup 2, group 0
                                                    // gives (-2).inv() = 1, which shifts to 0, so 8;
                                                    // group 2 gives 0.inv() = -1, which shifts to 1, so
                                                    // 7.
                                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                    for (slot in 0 until slotCount) {
                                                        // A low byte below 128 marks the slot to be
                                                        // reported; the word is then shifted so the next
                                                        // slot's byte comes down. For example, slot 3 of
                                                        // group 1 reads elements[11].
                                                        if ((word and 0xffL) < 128L) {
                                                            scopeMap.onChanged.invoke(elements[(group shl 3) + slot])
                                                        }
                                                        word = word shr 8
                                                    }
                                                    // A count below 8 occurs only on lastGroup, so this
                                                    // ends the walk there; if the group test fails
                                                    // instead, the equality check below ends it.
                                                    if (slotCount != 8) {
                                                        break
                                                    }
                                                }
                                                if (group == lastGroup) {
                                                    break
                                                }
                                                group++
                                            }
                                        }
                                        // Clearing after the walk means each invalidated scope is
                                        // reported once per pass.
                                        invalidated.clear()
                                        index++
                                    } while (index < count)
                                }
                            } finally {
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (StateObserver.drainChanges(target as StateObserver))
                return Unit
            }
            22    -> {
                // Opens a fixed web address with an ACTION_VIEW intent started from the target
                // context.
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse("https://code.example/owner/repository/")
                (target as Context).startActivity(intent)
                return Unit
            }
            23    -> return (target as LazyFactory).create()
            24   -> return androidx.lifecycle.N_2.g(target as ComponentActivity)
            25   -> {
                val node = target as CacheDrawNode
                var holder: LayerHolder? = node.layerHolder
                // The holder is created on first use and kept on the node, so later calls reuse
                // it.
                if (holder == null) {
                    holder = LayerHolder(2)
                    node.layerHolder = holder
                }
                // When the holder has no graphics provider, its existing layers are released
                // before the owner's graphics context is attached.
                if (holder.graphicsProvider == null) {
                    val graphicsContext = (NodeOwners.requireOwner(node) as SettingsViewModel).graphicsContext
                    holder.releaseLayers()
                    holder.graphicsProvider = graphicsContext
                }
                return holder
            }
            26  -> {
                val tracker = target as PageTracker
                val index = tracker.requestedIndex
                val counter = tracker.counter
                // Advances the counter only when requestedIndex equals it: index 3 with counter 3
                // makes the counter 4, while a counter of 4 stays at 4.
                if (index == counter.getIntValue()) {
                    counter.setIntValue(counter.getIntValue() + 1)
                }
                return Unit
            }
            27   -> return ((target as ViewScopeHolder).coroutineScope as CoroutineScope)
            28   -> return (target as BehaviorNode).currentValue()
            else -> return ContextClocks.frameClock((target as CoroutineScope).coroutineContext)
        }
    }
}
