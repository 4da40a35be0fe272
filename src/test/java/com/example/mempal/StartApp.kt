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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README), the host's part only: the stand-in API saved as the custom
 * server, MainActivity launched, a PNG of each tab in target/screens/ with its texts printed, and
 * one widget of each kind placed with its texts printed. It asserts nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val api = StandInApi { app }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(root: View, name: String) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen $name -> $file")
    }

    @Test
    fun start() {
        println("stand-in API at ${api.server.url}")
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runCatching { waitUntil(3_000) { false } }
        screenshot(activity.window.decorView, "main")

        val manager = AppWidgetManager.getInstance(app)
        listOf(
            BlockHeightWidget::class.java to R.layout.widget_block_height,
            MempoolSizeWidget::class.java to R.layout.widget_mempool_size,
            FeeRatesWidget::class.java to R.layout.widget_fee_rates,
            CombinedStatsWidget::class.java to R.layout.widget_combined_stats,
        ).forEach { (provider, layout) ->
            val id = shadowOf(manager).createWidget(provider, layout)
            runCatching { waitUntil { texts(shadowOf(manager).getViewFor(id)).none { it == "..." } } }
            runCatching { waitUntil(1_000) { false } }
            println("widget ${provider.simpleName}: ${texts(shadowOf(manager).getViewFor(id))}")
        }
    }
}
