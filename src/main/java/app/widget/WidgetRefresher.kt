/*
 * Forces an update of every placed home-screen widget of the app's four kinds, then starts the
 * periodic update schedule.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import app.util.UpdateScheduler
import com.example.mempal.widget.BlockHeightWidget
import com.example.mempal.widget.CombinedStatsWidget
import com.example.mempal.widget.FeeRatesWidget
import com.example.mempal.widget.MempoolSizeWidget

object WidgetRefresher {
    /** Updates every placed widget of the four types and makes sure the periodic refresh runs. */
    fun refresh(context: Context) {
        updatePlacedWidgets(context)
        UpdateScheduler.getInstance(context).scheduleUpdates()
    }

    fun updatePlacedWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        // The fresh provider instances serve only to call onUpdate. The ComponentName finds the
        // placed widget IDs for each provider class, and kinds with none placed are skipped.
        listOf(BlockHeightWidget(), CombinedStatsWidget(), FeeRatesWidget(), MempoolSizeWidget()).forEach { provider ->
            val ids = manager.getAppWidgetIds(ComponentName(context, provider.javaClass))
            if (ids.isNotEmpty()) provider.onUpdate(context, manager, ids)
        }
    }
}
