/*
 * Runs the app end to end under Robolectric with native graphics on a 400 by 860 dp screen,
 * against the server from StandInApi, and records what it shows instead of checking it. Rule order
 * makes the server and its saved URL ready before MainActivity launches. The test waits for fee
 * data, then clicks each tab, writes a PNG of the window and prints the semantic texts, and
 * finally places one widget of each provider and prints the TextView texts of its view.
 */
package com.example.mempal

import android.app.Application
import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.example.mempal.widget.BlockHeightWidget
import com.example.mempal.widget.CombinedStatsWidget
import com.example.mempal.widget.FeeRatesWidget
import com.example.mempal.widget.MempoolSizeWidget
import java.io.File
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README), the host's part only: the stand-in API saved as the custom
 * server, MainActivity launched, a PNG of each tab in target/screens/ with its texts printed, and
 * one widget of each kind placed with its texts printed. It asserts nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp")
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule(order = 0)
    val api = StandInApi { app }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Walks the unmerged semantics tree depth first, listing a node's Text values before its
     * children's; the unmerged tree keeps child texts as separate entries.
     */
    private fun screenTexts(node: SemanticsNode = rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { screenTexts(it) }

    /**
     * Collects non-blank TextView texts from a widget's view tree, depth first; other leaf views
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(root: View, name: String) {
        // The root must already be laid out; a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path resolves against the test's working directory; mkdirs creates
        // target/screens when it is missing.
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen $name -> $file")
    }

    @Test
    fun start() {
        println("stand-in API at ${api.server.url}")
        // WorkManager is set up for tests before any widget is placed, since the providers
        // schedule their refresh through it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // Waits up to 10 s for a text containing "sat/vB:", which only appears once fee rates have
        // loaded; runCatching lets a timeout fall through so the screenshots are still taken.
        runCatching { rule.waitUntil(10_000) { screenTexts().any { it.contains("sat/vB:") } } }
        for (tab in listOf("Dashboard", "Notifications", "Settings")) {
            // onLast picks one node when the tab label matches more than one.
            rule.onAllNodesWithText(tab).onLast().performClick()
            rule.waitForIdle()
            screenshot(rule.activity.window.decorView, tab.lowercase())
            println("$tab tab: ${screenTexts()}")
        }

        val manager = AppWidgetManager.getInstance(app)
        listOf(
            BlockHeightWidget::class.java to R.layout.widget_block_height,
            MempoolSizeWidget::class.java to R.layout.widget_mempool_size,
            FeeRatesWidget::class.java to R.layout.widget_fee_rates,
            CombinedStatsWidget::class.java to R.layout.widget_combined_stats,
        ).forEach { (provider, layout) ->
            val id = shadowOf(manager).createWidget(provider, layout)
            // Waits until no text reads "...", the placeholder a widget shows before its data
            // arrives; a timeout is swallowed.
            runCatching { waitUntil { texts(shadowOf(manager).getViewFor(id)).none { it == "..." } } }
            // The condition never holds, so this always runs the looper for a full second and
            // drops the timeout, giving late updates time to land.
            runCatching { waitUntil(1_000) { false } }
            println("widget ${provider.simpleName}: ${texts(shadowOf(manager).getViewFor(id))}")
        }
    }
}
