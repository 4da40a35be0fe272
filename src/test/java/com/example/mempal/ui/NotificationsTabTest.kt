/*
 * Compose UI tests that set alerts through the Notifications tab of MainActivity and check that
 * NotificationService posts them. Before each test the time unit is set to seconds, the tab is
 * opened and the service switch turned on; the switch only asks Android to start the service, so
 * the test builds and runs that started service itself and waits until it enables notifications.
 * Tests then toggle alerts, type thresholds and intervals into fields, wait for the matching
 * monitor to check, change the server and read the posted notification.
 */
package com.example.mempal.ui

import android.app.Application
import android.app.NotificationManager
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.example.mempal.MainActivity
import com.example.mempal.StandInApi
import com.example.mempal.waitUntil
import com.example.mempal.repository.SettingsRepository
import com.example.mempal.service.NotificationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class NotificationsTabTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule(order = 0)
    val api = StandInApi { app }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * A getter, so every use goes through getInstance.
     */
    private val repository get() = SettingsRepository.getInstance(app)
    private var service: ServiceController<NotificationService>? = null

    @Before
    fun openTabWithTheServiceOn() {
        repository.saveNotificationTimeUnit("seconds")
        // The tab must be open before its switches and fields can be found.
        rule.onNodeWithText("Notifications").performClick()
        switchOf("Notification Service").performClick()
        // Run the service Android was asked to start, as the host would
        service = Robolectric.buildService(NotificationService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        waitUntil(5_000) { repository.settings.value.enableNotifications }
    }

    @After
    fun stopService() {
        // Destroys the service only while it still runs, since a test may already have destroyed
        // it.
        if (NotificationService.isRunning) service?.destroy()
    }

    /**
     * Finds the switch that sits beside a title text and scrolls it into view before it is
     * clicked.
     */
    private fun switchOf(title: String) = rule.onNode(isToggleable() and hasAnySibling(hasText(title))).performScrollTo()

    /**
     * index picks among fields that share a label, such as the second "Check Interval (seconds)".
     */
    private fun field(label: String, index: Int = 0): SemanticsNodeInteraction =
        rule.onAllNodesWithText(label)[index].performScrollTo()

    private fun text(id: Int) = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id)
        ?.extras?.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString()

    /** Waits for the service's monitor [key] to have run one check with the settings set on the tab. */
    private fun awaitCheck(key: String) = waitUntil {
        // A recorded check time and a live job mean the monitor has started with the values
        // entered on the tab.
        service!!.get().lastCheckTimes.containsKey(key) && service!!.get().jobs[key] != null
    }

    /** The keyboard class that the focused field asks the input method for. */
    private fun focusedInputClass(): Int {
        // Creating an input connection fills EditorInfo as the keyboard would receive it; masking
        // keeps only the class, such as text versus number.
        val info = EditorInfo()
        rule.activity.window.decorView.findFocus().onCreateInputConnection(info)
        return info.inputType and InputType.TYPE_MASK_CLASS
    }

    private fun awaitNotification(id: Int): String? {
        runCatching { waitUntil { text(id) != null } }
        return text(id)
    }

    @Test
    fun newBlockAlertSetOnTheTabPostsWhenABlockIsMined() {
        switchOf("New Block").performClick()
        // The interval 1 is read as seconds because of the time unit set in setUp.
        field("Check Interval (seconds)").performTextReplacement("1")
        awaitCheck("newBlock")
        api.server.mineBlock()
        assertEquals("Block 880,001 has been mined", awaitNotification(NotificationService.NEW_BLOCK_ID))
    }

    @Test
    fun specificBlockAndTransactionAlertsPostWhenTheirBlockIsMined() {
        val txId = api.server.addTransactions(vsize = 200, feeRate = 500.0)
        switchOf("Specific Block").performClick()
        field("Target Block Height").performTextReplacement("880001")
        field("Check Interval (seconds)").performTextReplacement("1")
        switchOf("Transaction Confirmation").performClick()
        field("Transaction ID").performClick()
        // The transaction id field must ask for a text keyboard, not a numeric one.
        assertEquals(InputType.TYPE_CLASS_TEXT, focusedInputClass())
        field("Transaction ID").performTextReplacement(txId)
        // The second "Check Interval (seconds)" field, index 1, is the one that appeared with the
        // transaction section.
        field("Check Interval (seconds)", 1).performTextReplacement("1")
        // Only the transaction monitor is awaited before mining; the specific-block monitor must
        // not have posted yet either.
        awaitCheck("txConfirmation")
        assertNull(text(NotificationService.SPECIFIC_BLOCK_ID))
        api.server.mineBlock()
        assertEquals("Block 880,001 has been mined", awaitNotification(NotificationService.SPECIFIC_BLOCK_ID))
        assertEquals("Transaction ${txId.take(8)}…${txId.takeLast(8)} was confirmed in block 880,001",
            awaitNotification(NotificationService.TX_CONFIRMATION_ID))
    }

    @Test
    fun mempoolAndFeeAlertsPostPastTheirThresholds() {
        switchOf("Mempool Size").performClick()
        field("Threshold (vMB)").performTextReplacement("7")
        // Appending a non-numeric character must leave the saved threshold at 7.
        field("Threshold (vMB)").performTextReplacement("7x")
        assertEquals(7f, repository.settings.value.mempoolSizeThreshold)
        field("Check Interval (minutes)").performTextReplacement("1")
        switchOf("Fee Rates").performClick()
        field("Threshold (sat/vB)").performTextReplacement("30")
        field("Check Interval (minutes)").performTextReplacement("1")
        awaitCheck("feeRates")
        awaitCheck("mempoolSize")
        assertNull(text(NotificationService.MEMPOOL_SIZE_ID))
        assertNull(text(NotificationService.FEE_RATES_ID))

        // 1000 transactions of 1000 vB at 100 sat/vB raise the mempool from 6.50 to 7.50 vMB and
        // the next-block fee to 100, so both alerts fire from one change.
        api.server.addTransactions(vsize = 1000, feeRate = 100.0, count = 1000)
        assertEquals("Mempool size is 7.50 vMB, above your threshold of 7.0 vMB", awaitNotification(NotificationService.MEMPOOL_SIZE_ID))
        assertEquals("Next block fee is 100 sat/vB, above your threshold of 30 sat/vB", awaitNotification(NotificationService.FEE_RATES_ID))
    }

    @Test
    fun switchingTheServiceOffPostsNothingMore() {
        switchOf("New Block").performClick()
        field("Check Interval (seconds)").performTextReplacement("1")
        awaitCheck("newBlock")
        // Turning the switch off must ask Android to stop the service; the test then destroys it
        // as the host would.
        switchOf("Notification Service").performClick()
        assertEquals(NotificationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        service!!.destroy()
        api.server.mineBlock()
        // Sleeps past two one-second intervals in real time; a running monitor would have posted
        // by then.
        Thread.sleep(2_500)
        assertNull(text(NotificationService.NEW_BLOCK_ID))
        // Switching off must also save the service as disabled.
        assertEquals(false, repository.settings.value.isServiceEnabled)
    }
}
