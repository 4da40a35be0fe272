/*
 * Tests the four home-screen widgets against the local API server. Each test places widgets
 * through the shadow AppWidgetManager and then polls their current views until a TextView shows
 * the expected text, since the providers fetch on other threads and publish through the main
 * looper. Further tests cover the failure text, tap handling and the WorkManager unique work that
 * keeps placed widgets refreshed.
 */
package com.example.mempal

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.util.UpdateScheduler
import com.example.mempal.repository.SettingsRepository
import com.example.mempal.widget.BlockHeightWidget
import com.example.mempal.widget.CombinedStatsWidget
import com.example.mempal.widget.FeeRatesWidget
import com.example.mempal.widget.MempoolSizeWidget
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val manager = AppWidgetManager.getInstance(app)

    @get:Rule
    val api = StandInApi { app }

    @Before
    fun initWorkManager() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    /**
     * Places one widget instance of the provider with that layout and returns its id.
     */
    private fun place(provider: Class<out AppWidgetProvider>, layout: Int) = shadowOf(manager).createWidget(provider, layout)

    /**
     * Re-reads the widget's current view on every call, so it sees updates pushed after placement;
     * !! fails the test if the layout lacks that view id.
     */
    private fun text(widgetId: Int, viewId: Int) =
        shadowOf(manager).getViewFor(widgetId).findViewById<TextView>(viewId)!!.text.toString()

    /**
     * The timeout is swallowed so a miss fails through assertEquals, which shows the actual text
     * instead of a bare "timed out".
     */
    private fun assertShows(expected: String, widgetId: Int, viewId: Int) {
        runCatching { waitUntil { text(widgetId, viewId) == expected } }
        assertEquals(expected, text(widgetId, viewId))
    }

    /**
     * .get() blocks on the future for the work infos under the scheduler's unique name.
     */
    private fun widgetWork() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(UpdateScheduler.WORK_NAME).get()

    @Test
    fun blockHeightWidgetShowsPlaceholderThenHeightAndAge() {
        // Placement and the placeholder read both happen while this thread holds the server
        // object's monitor, before any polling lets the fetch result land.
        val id = synchronized(api.server) {
            place(BlockHeightWidget::class.java, R.layout.widget_block_height).also {
                assertEquals("...", text(it, R.id.block_height_text))
            }
        }
        // The height is shown with a grouping comma: 880000 becomes "880,000".
        assertShows("880,000", id, R.id.block_height_text)
        assertShows("3 minutes ago", id, R.id.block_time_text)
    }

    @Test
    fun mempoolSizeWidgetShowsSizeAndBlocksToClear() {
        val id = place(MempoolSizeWidget::class.java, R.layout.widget_mempool_size)
        // The message is read directly once the size shows, because both arrive in the same widget
        // update.
        assertShows("6.50 vMB", id, R.id.widgetMempoolSizeValue)
        assertEquals("5 blocks to clear", text(id, R.id.widgetMempoolSizeMessage))
    }

    @Test
    fun feeRatesWidgetShowsTheThreeFees() {
        val id = place(FeeRatesWidget::class.java, R.layout.widget_fee_rates)
        assertShows("25", id, R.id.fastestText)
        assertEquals("5", text(id, R.id.halfHourText))
        assertEquals("2", text(id, R.id.hourText))
    }

    @Test
    fun combinedWidgetShowsEveryStat() {
        val id = place(CombinedStatsWidget::class.java, R.layout.widget_combined_stats)
        assertShows("880,000", id, R.id.widget_block_height_text)
        assertEquals("6.50 vMB", text(id, R.id.widget_mempool_size_text))
        assertEquals("5 blocks to clear", text(id, R.id.widget_mempool_size_detail_text))
        // Fee texts in the combined widget end with a space, unlike those in the fee widget.
        assertEquals("25 ", text(id, R.id.widget_next_block_median_fee_text))
        assertEquals("5 ", text(id, R.id.widget_high_priority_fee_text))
        assertEquals("2 ", text(id, R.id.widget_mid_priority_fee_text))
        assertShows("3 minutes ago", id, R.id.widget_block_height_timestamp_text)
    }

    @Test
    fun widgetsShowQuestionMarkWhenTheServerFails() {
        // With the server stopped before placement every fetch fails, and each widget must show
        // "?" instead of data.
        api.server.stop()
        val block = place(BlockHeightWidget::class.java, R.layout.widget_block_height)
        val size = place(MempoolSizeWidget::class.java, R.layout.widget_mempool_size)
        val fees = place(FeeRatesWidget::class.java, R.layout.widget_fee_rates)
        val combined = place(CombinedStatsWidget::class.java, R.layout.widget_combined_stats)
        assertShows("?", block, R.id.block_height_text)
        assertShows("?", size, R.id.widgetMempoolSizeValue)
        assertShows("?", fees, R.id.fastestText)
        assertShows("?", combined, R.id.widget_block_height_text)
    }

    @Test
    fun tapRefreshesEveryInstanceAndDoubleTapOpensTheApp() {
        // Two instances of one provider, so a single tap must refresh both.
        val ids = shadowOf(manager).createWidgets(MempoolSizeWidget::class.java, R.layout.widget_mempool_size, 2)
        ids.forEach { assertShows("6.50 vMB", it, R.id.widgetMempoolSizeValue) }
        // 500 transactions of 1000 vB add 0.5 vMB, taking the shown size from 6.50 vMB to 7.00
        // vMB.
        api.server.addTransactions(vsize = 1000, feeRate = 100.0, count = 500)
        val tap = Intent(app, MempoolSizeWidget::class.java).setAction("com.example.mempal.REFRESH_MEMPOOL_SIZE_WIDGET")
        // The first tap comes after the clock moves on and only refreshes; the second follows with
        // no clock advance and counts as a double tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        MempoolSizeWidget().onReceive(app, tap)
        ids.forEach { assertShows("7.00 vMB", it, R.id.widgetMempoolSizeValue) }
        // A single tap must not start any activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        MempoolSizeWidget().onReceive(app, tap)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun placingSchedulesTheRefreshAndRemovingTheLastWidgetCancelsIt() {
        place(BlockHeightWidget::class.java, R.layout.widget_block_height)
        // Placing the first widget must enqueue exactly one unfinished unique work.
        assertEquals(false, widgetWork().single().state.isFinished)

        // ACTION_APPWIDGET_DISABLED is the broadcast for the last instance being removed; the
        // provider must cancel the work.
        BlockHeightWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED))
        assertEquals(WorkInfo.State.CANCELLED, widgetWork().single().state)
    }

    @Test
    fun periodicWorkRefreshesThePlacedWidgets() {
        val id = place(BlockHeightWidget::class.java, R.layout.widget_block_height)
        assertShows("880,000", id, R.id.block_height_text)
        api.server.mineBlock()

        // setPeriodDelayMet runs the periodic work now instead of after its interval; that run
        // must fetch the newly mined height 880,001.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(widgetWork().single().id)
        assertShows("880,001", id, R.id.block_height_text)
    }
}
