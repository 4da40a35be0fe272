/*
 * A foreground service that polls the API and posts alert notifications. onCreate sets the running
 * flag and prepares NetworkClient. It also creates a low-importance channel for its ongoing
 * notification and a default one for alerts, goes foreground and starts the settings-driven jobs
 * on its own IO scope. Each check function is one poll: it reads the current settings, compares
 * them with the last values kept in fields, and posts under a fixed ID per alert type, so a later
 * alert replaces the earlier one. onDestroy cancels all of it and clears the flag.
 */
package com.example.mempal.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import app.notification.jobs.ClearSettingsLambda
import app.notification.jobs.CollectSettingsFlowLambda
import app.notification.jobs.EnableSettingsLambda
import app.notification.jobs.SettingsCollector
import app.notification.jobs.SettingsWatcher
import app.tor.connection.TorManager
import com.example.mempal.api.NetworkClient
import com.example.mempal.model.FeeRateType
import com.example.mempal.repository.SettingsRepository
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Foreground service that runs the enabled alert monitors and posts their notifications. The
 * monitors restart whenever the notification settings change.
 */
class NotificationService : Service() {
    val settingsRepository: SettingsRepository by lazy { SettingsRepository.getInstance(this) }
    /**
     * These are concurrent maps because the scope runs on several threads of the IO pool.
     */
    val jobs: MutableMap<String, Job> = ConcurrentHashMap()
    val lastCheckTimes: MutableMap<String, Long> = ConcurrentHashMap()

    /**
     * SupervisorJob stops one failed child from cancelling the other jobs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * These are kept only in memory, so a restarted service treats its first block height as a
     * fresh baseline. It may also alert again for a target or transaction it has already reported.
     */
    private var lastSeenBlockHeight: Int? = null
    private var reachedTargetHeight: Int? = null
    private var confirmedTransactionId: String? = null

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        NetworkClient.initialize(this)
        // Both channels must exist before anything is posted to them.
        val manager = getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(SERVICE_CHANNEL_ID, "Monitoring", NotificationManager.IMPORTANCE_LOW))
        manager.createNotificationChannel(NotificationChannel(ALERTS_CHANNEL_ID, "Alerts", NotificationManager.IMPORTANCE_DEFAULT))
        // startForeground has to come soon after startForegroundService; the service's own
        // notification carries the ongoing flag.
        ServiceCompat.startForeground(
            this, SERVICE_NOTIFICATION_ID,
            build(SERVICE_CHANNEL_ID, "Mempal", "Monitoring the mempool").apply { flags = flags or Notification.FLAG_ONGOING_EVENT },
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
        )
        scope.launch { EnableSettingsLambda(this@NotificationService)(this) }
        scope.launch { SettingsWatcher(this@NotificationService) }
        scope.launch { CollectSettingsFlowLambda(TorManager.getInstance(), this@NotificationService)(this) }
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, passing a null
     * intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        // Cancelling the scope stops every job in it, and the map of those jobs is emptied too.
        scope.cancel()
        jobs.clear()
        isRunning = false
        // The service scope is already cancelled, so a new scope is used; Unconfined starts the
        // call at once on this thread.
        CoroutineScope(Dispatchers.Unconfined).launch { ClearSettingsLambda(this@NotificationService)(this) }
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /** Restarts the monitors with the current settings, e.g. once Tor has connected. */
    suspend fun refresh(reason: Any?) {
        // Hands the current settings snapshot to a SettingsCollector on the service scope.
        SettingsCollector(this, scope).emit(settingsRepository.settings.value)
    }

    /** New block since the last one seen; the specific-block alert's target height reached. */
    suspend fun checkBlocks() {
        val response = NetworkClient.mempoolApi.getBlockHeight()
        // A failed response has no body, so the check ends without changing the last seen height.
        val height = response.body() ?: return
        val settings = settingsRepository.settings.value
        val lastSeen = lastSeenBlockHeight
        lastSeenBlockHeight = height
        // The first check only records a baseline. Example: if the last seen height was 850,000
        // and the new one is 850,002, one alert names 850,002.
        if (settings.newBlockNotificationEnabled && lastSeen != null && height > lastSeen) {
            post(NEW_BLOCK_ID, "New Block Mined", "Block ${format(height)} has been mined")
        }
        val target = settings.targetBlockHeight
        // Fires once per target. With target 900,000 and height 900,003 it posts and records the
        // target, later checks skip it, and entering a new target arms it again. It also fires on
        // the first check if the chain is already past the target.
        if (settings.specificBlockNotificationEnabled && target != null && height >= target && reachedTargetHeight != target) {
            reachedTargetHeight = target
            post(SPECIFIC_BLOCK_ID, "Target Block Reached", "Block ${format(target)} has been mined")
        }
    }

    /** Mempool size (vMB) above or below the threshold, as the alert is set. */
    suspend fun checkMempoolSize(threshold: Float) {
        val info = NetworkClient.mempoolApi.getMempoolInfo().body() ?: return
        // A vsize of 123,456,789 gives 123.46 vMB; with threshold 100 and "above" set, this
        // alerts.
        val sizeMB = info.vsize / 1_000_000.0
        val above = settingsRepository.settings.value.mempoolSizeAboveThreshold
        // The comparisons are strict, so a size equal to the threshold never alerts. While the
        // condition holds, each check posts again and replaces the last notification.
        if (if (above) sizeMB > threshold else sizeMB < threshold) {
            val size = String.format(Locale.US, "%.2f", sizeMB)
            post(MEMPOOL_SIZE_ID, "Mempool Size Alert",
                "Mempool size is $size vMB, ${if (above) "above" else "below"} your threshold of $threshold vMB")
        }
    }

    /** The chosen recommended fee risen above or fallen below the threshold (sat/vB). */
    suspend fun checkFeeRates(type: FeeRateType, threshold: Int) {
        val fees = NetworkClient.mempoolApi.getFeeRates().body() ?: return
        val (label, fee) = when (type) {
            FeeRateType.NEXT_BLOCK -> "Next block" to fees.fastestFee
            FeeRateType.THREE_BLOCKS -> "3 blocks" to fees.halfHourFee
            FeeRateType.SIX_BLOCKS -> "6 blocks" to fees.hourFee
            FeeRateType.DAY_BLOCKS -> "1 day" to fees.economyFee
        }
        val rising = settingsRepository.settings.value.feeRateAboveThreshold
        // Example: NEXT_BLOCK with fastestFee 25, threshold 20 and "above" set posts "Next block
        // fee is 25 sat/vB, above your threshold of 20 sat/vB".
        if (if (rising) fee > threshold else fee < threshold) {
            post(FEE_RATES_ID, "Fee Rate Alert",
                "$label fee is $fee sat/vB, ${if (rising) "above" else "below"} your threshold of $threshold sat/vB")
        }
    }

    /** The watched transaction confirmed; posted once per transaction. */
    suspend fun checkTransactionConfirmation(txId: String) {
        val status = NetworkClient.mempoolApi.getTransactionStatus(txId).body() ?: return
        // Posts only once per ID; if settings name a different ID, that transaction is reported
        // when it confirms.
        if (status.confirmed && confirmedTransactionId != txId) {
            confirmedTransactionId = txId
            val block = status.blockHeight?.let { " in block ${format(it)}" }.orEmpty()
            // Shows the first and last eight characters, so an ID of eight characters or fewer
            // appears whole twice.
            post(TX_CONFIRMATION_ID, "Transaction Confirmed", "Transaction ${txId.take(8)}…${txId.takeLast(8)} was confirmed$block")
        }
    }

    /**
     * Locale.US groups digits with commas: 850000 becomes "850,000".
     */
    private fun format(height: Int) = String.format(Locale.US, "%,d", height)

    /**
     * Auto-cancel removes a notification when it is tapped.
     */
    private fun build(channel: String, title: String, text: String): Notification =
        NotificationCompat.Builder(this, channel)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .build()

    /**
     * Always posts on the alerts channel.
     */
    private fun post(id: Int, title: String, text: String) =
        getSystemService(NotificationManager::class.java)!!.notify(id, build(ALERTS_CHANNEL_ID, title, text))

    companion object {
        // Volatile so that a read on another thread sees the latest write from onCreate or
        // onDestroy.
        @Volatile
        var isRunning = false

        private const val SERVICE_CHANNEL_ID = "mempal_monitoring"
        private const val ALERTS_CHANNEL_ID = "mempal_alerts"
        private const val SERVICE_NOTIFICATION_ID = 1
        // Each alert type has its own ID, different from the service's ID 1, so an alert never
        // replaces the foreground notification.
        const val NEW_BLOCK_ID = 2
        const val SPECIFIC_BLOCK_ID = 3
        const val MEMPOOL_SIZE_ID = 4
        const val FEE_RATES_ID = 5
        const val TX_CONFIRMATION_ID = 6
    }
}
