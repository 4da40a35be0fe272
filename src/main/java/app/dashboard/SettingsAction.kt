/*
 * Packs several unrelated callbacks into one function object. The constructor stores four untyped
 * arguments, and invoke casts them to the types that the branch chosen by kind needs. Branch 0
 * schedules a reminder and may emit an event, 1 forwards to an ActionRunner, 2 resets a counter
 * and may disconnect Tor, 3 saves a notification time unit, and any other kind queues a chart
 * update. An argument of the wrong type for the kind throws ClassCastException only when the
 * callback is invoked.
 */
package app.dashboard

import android.content.Context
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import app.actions.ActionRunner
import app.callbacks.ReminderScheduler
import app.chart.ChartState
import app.chart.ChartUpdateJob
import app.composition.setValue
import app.composition.update
import app.events.EventHolder
import app.weltabex.ui.SettingsActions
import app.status.StatusMatcher
import app.status.StatusRecord
import app.tor.connection.TorManager
import com.example.mempal.repository.SettingsRepository

/** Callbacks sharing one class; [kind] selects which body runs. */
class SettingsAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : () -> Any? {
    /**
     * Branch 0 returns true and every other branch returns Unit, so callers that read the result
     * can tell branch 0 apart.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The scheduler runs only while the gate reports inactive, and the status check below
            // runs in either case.
            if (!(first as ReminderGate).isActive()) {
                (second as ReminderScheduler).schedule()
            }
            // Emit only when the status is neither 7 nor 8
            val status = (third as StatusRecord).code
            val isActive = !StatusMatcher.matches(status, 7) &&
                !StatusMatcher.matches(status, 8)
            if (isActive) {
                (fourth as EventHolder).events()?.tryEmit(Unit)
            }
            true
        }

        1 -> {
            (first as ActionRunner).run(second as () -> Unit, third as DialogProperties, fourth as LayoutDirection)
            Unit
        }

        // The counter in third is reset to 0 before the prefs check, so the reset happens even
        // when Tor is off in prefs.
        2 -> {
            (third as MutableIntState).update(0)
            val manager = first as TorManager
            if (manager.isTorEnabledInPrefs()) {
                manager.disconnect(second as Context)
                // The state in fourth becomes false only after a disconnect, so it is left
                // unchanged when Tor is off in prefs.
                SettingsActions.setState(fourth as MutableState<Any?>, false)
            }
            Unit
        }

        // The same string in second goes to the state and to the repository, so the shown unit and
        // the stored unit match. fourth is then set to false.
        3 -> {
            (first as MutableState<Any?>).setValue(second as String)
            (third as SettingsRepository).saveNotificationTimeUnit(second)
            (fourth as MutableState<Any?>).setValue(false)
            Unit
        }

        else -> {
            // Cast up front so the update below sees a Number
            third as Number
            // With start 0 and end 10, a first of 0 and a third of 10 change nothing. A first of 0
            // and a third of 20 replace end and queue a new job.
            if ((first as Number) != (second as ChartState).start || third != second.end) {
                second.start = first
                second.end = third
                // The job is built from the animation spec in fourth, the chart's current spec and
                // the new start and end, with null as its last argument.
                second.updateJob = ChartUpdateJob(
                    fourth as AnimationSpec<Any?>,
                    second.spec,
                    first,
                    third,
                    null,
                )
                second.flags.running.setValue(true)
                second.completed = false
                second.pending = true
            }
            Unit
        }
    }
}
