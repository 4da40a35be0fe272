/*
 * Tests NotificationService against the local API server. Before each test the time unit is set to
 * seconds, so a check frequency of 1 means one-second polling, then the service is started and the
 * test waits until it has turned notifications on. Each test writes NotificationSettings, waits
 * until the matching monitor job has been replaced and has run one check, changes the server's
 * state, and polls the shadow NotificationManager for the text posted under that alert's id.
 */
package com.example.mempal.service

import android.app.Application
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.example.mempal.StandInApi
import com.example.mempal.model.FeeRateType
import com.example.mempal.model.NotificationSettings
import com.example.mempal.repository.SettingsRepository
import com.example.mempal.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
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
class NotificationServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val repository = SettingsRepository.getInstance(app)
    /**
     * Robolectric shadow of the system NotificationManager, used to read posted notifications by
     * id.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private lateinit var controller: ServiceController<NotificationService>
    /**
     * A getter, so it always reads the controller's current service instance.
     */
    private val service get() = controller.get()

    @get:Rule
    val api = StandInApi { app }

    @Before
    fun startService() {
        // Set before the service starts, so the frequencies given below are read as seconds.
        repository.saveNotificationTimeUnit("seconds")
        controller = Robolectric.buildService(NotificationService::class.java).create().startCommand(0, 1)
        // Waits for the service to have turned notifications on in the settings, so its own update
        // does not overwrite the settings a test writes next.
        waitUntil { repository.settings.value.enableNotifications }
    }

    @After
    fun stopService() = controller.destroy().let { }

    /**
     * Null when no notification with that id is posted or it carries no text extra.
     */
    private fun text(id: Int) = notifications.getNotification(id)?.extras?.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString()

    /** Sets the alerts, then waits until the monitor of [key] has run one check. */
    private fun configure(key: String, settings: NotificationSettings) {
        // Keeps the current job so the wait can tell when the service has restarted this monitor
        // for the new settings.
        val before = service.jobs[key]
        repository.updateSettings(settings)
        // A new job by identity plus a recorded check time means the monitor has run once with the
        // new settings, so its first check saw the server before the test changes it.
        waitUntil { service.jobs[key] !== before && service.lastCheckTimes.containsKey(key) }
    }

    private fun awaitText(id: Int): String? {
        // The timeout is swallowed; a null result then fails the caller's assertEquals with the
        // expected text shown.
        runCatching { waitUntil { text(id) != null } }
        return text(id)
    }

    @Test
    fun minedBlockPostsNewBlockNotification() {
        configure("newBlock", NotificationSettings(newBlockNotificationEnabled = true, newBlockCheckFrequency = 1))
        // Nothing is posted after the first check, since the current height is not a new block.
        assertNull(text(NotificationService.NEW_BLOCK_ID))
        api.server.mineBlock()
        assertEquals("Block 880,001 has been mined", awaitText(NotificationService.NEW_BLOCK_ID))
    }

    @Test
    fun reachingTheTargetHeightPostsOnce() {
        configure("specificBlock", NotificationSettings(
            specificBlockNotificationEnabled = true, specificBlockCheckFrequency = 1, targetBlockHeight = 880001))
        assertNull(text(NotificationService.SPECIFIC_BLOCK_ID))
        api.server.mineBlock()
        assertEquals("Block 880,001 has been mined", awaitText(NotificationService.SPECIFIC_BLOCK_ID))
    }

    @Test
    fun mempoolSizeAlertHonoursItsDirection() {
        val above = NotificationSettings(mempoolSizeNotificationsEnabled = true, mempoolCheckFrequency = 1, mempoolSizeThreshold = 7f)
        configure("mempoolSize", above)
        assertNull(text(NotificationService.MEMPOOL_SIZE_ID))
        // 1000 transactions of 1000 vB add 1.0 vMB: 6.50 vMB becomes 7.50 vMB, above the 7.0
        // threshold.
        api.server.addTransactions(vsize = 1000, feeRate = 3.0, count = 1000)
        assertEquals("Mempool size is 7.50 vMB, above your threshold of 7.0 vMB", awaitText(NotificationService.MEMPOOL_SIZE_ID))

        // Clearing every notification removes the first text, so the next awaitText can only see
        // the new one.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        // Threshold 8 with the direction set to below: 7.50 is below 8.0, so the second message is
        // posted.
        configure("mempoolSize", above.copy(mempoolSizeThreshold = 8f, mempoolSizeAboveThreshold = false))
        assertEquals("Mempool size is 7.50 vMB, below your threshold of 8.0 vMB", awaitText(NotificationService.MEMPOOL_SIZE_ID))
    }

    @Test
    fun feeRisingAboveTheThresholdPosts() {
        configure("feeRates", NotificationSettings(
            feeRatesNotificationsEnabled = true, feeRatesCheckFrequency = 1, feeRateThreshold = 30, selectedFeeRateType = FeeRateType.NEXT_BLOCK))
        assertNull(text(NotificationService.FEE_RATES_ID))
        // 1000 vB transactions at 100 sat/vB, 1000 of them, make the next-block fee read 100,
        // above the threshold of 30.
        api.server.addTransactions(vsize = 1000, feeRate = 100.0, count = 1000)
        assertEquals("Next block fee is 100 sat/vB, above your threshold of 30 sat/vB", awaitText(NotificationService.FEE_RATES_ID))
    }

    @Test
    fun minedTransactionPostsConfirmation() {
        // addTransactions returns the id of the added transaction; its 500 sat/vB rate gets it
        // into the next mined block, 880,001.
        val txId = api.server.addTransactions(vsize = 200, feeRate = 500.0)
        configure("txConfirmation", NotificationSettings(txConfirmationEnabled = true, txConfirmationFrequency = 1, transactionId = txId))
        assertNull(text(NotificationService.TX_CONFIRMATION_ID))
        api.server.mineBlock()
        // The id is shortened to its first and last eight characters joined by an ellipsis.
        assertEquals("Transaction ${txId.take(8)}…${txId.takeLast(8)} was confirmed in block 880,001",
            awaitText(NotificationService.TX_CONFIRMATION_ID))
    }

    @Test
    fun settingsChangesRestartTheMonitorsAndStoppingEndsThem() {
        // Copies the current settings so the enabled flag the service set stays on.
        val settings = repository.settings.value.copy(newBlockNotificationEnabled = true, newBlockCheckFrequency = 1)
        configure("newBlock", settings)
        val first = service.jobs["newBlock"]
        // Changing only the frequency must cancel the old job and start a new one.
        configure("newBlock", settings.copy(newBlockCheckFrequency = 2))
        assertNotSame(first, service.jobs["newBlock"])
        assertEquals(true, first!!.isCancelled)

        val running = service.jobs["newBlock"]!!
        // Destroying the service must cancel its running monitors, clear isRunning and save
        // enableNotifications as false.
        controller.destroy()
        assertEquals(true, running.isCancelled)
        assertFalse(NotificationService.isRunning)
        assertEquals(false, repository.settings.value.enableNotifications)
        api.server.mineBlock()
        // Sleeps past two one-second check intervals in real time; no new-block notification may
        // appear after destroy.
        Thread.sleep(2500)
        assertNull(text(NotificationService.NEW_BLOCK_ID))
    }
}
