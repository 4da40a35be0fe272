/*
 * Returns one MainActivity-backed value per call, chosen by the case index fixed at construction.
 * Cases 0 to 2 pass through the activity's default view-model factory, view-model store and
 * creation extras. Case 3 builds a SavedStateViewModelFactory, case 4 calls reportFullyDrawn, and
 * case 5 makes a FullyDrawnReporter. Any other index builds a back-press dispatcher.
 */
package app.weltabex.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.FullyDrawnReporter
import androidx.activity.OnBackPressedDispatcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateViewModelFactory
import com.example.mempal.MainActivity

internal class ActivityLambda(
    private val `$tmp0`: MainActivity,
    private val `$caseIndex`: Int,
) : Function0<Any> {
    override operator fun invoke(): Any {
        return when (`$caseIndex`) {
            0 -> `$tmp0`.defaultViewModelProviderFactory
            1 -> `$tmp0`.viewModelStore
            2 -> `$tmp0`.defaultViewModelCreationExtras
            3 -> {
                // The application, the activity and its intent extras are passed in; the extras
                // are null when the activity has no intent.
                SavedStateViewModelFactory(
                    `$tmp0`.application,
                    `$tmp0`,
                    if (`$tmp0`.intent != null) `$tmp0`.intent.extras else null
                )
            }
            4 -> {
                `$tmp0`.reportFullyDrawn()
            }
            5 -> {
                // The reporter runs on the activity's main executor, and its callback builds a new
                // ActivityLambda with case 4, so reporting through it calls reportFullyDrawn on
                // the same activity.
                FullyDrawnReporter(ContextCompat.getMainExecutor(`$tmp0`)) { ActivityLambda(`$tmp0`, 4)() }
            }
            else -> {
                // Every index outside 0 to 5, negatives included, ends up here.
                val dispatcher = OnBackPressedDispatcher(H.t_2(7, `$tmp0`))
                // From API 33 the dispatcher is attached to the lifecycle, always on the main thread
                if (Build.VERSION.SDK_INT >= 33) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        // Off the main thread the work is posted to the main looper, and the
                        // dispatcher is returned before that post runs.
                        Handler(Looper.getMainLooper()).post(L1.e_2(6, `$tmp0`, dispatcher))
                    } else {
                        `$tmp0`.lifecycle.addObserver(b.f(dispatcher, `$tmp0`))
                    }
                }
                // Below API 33 the dispatcher is returned with no lifecycle observer added.
                dispatcher
            }
        }
    }
}
