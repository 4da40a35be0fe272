package app.tor.connection

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import app.dashboard.ThreadGuard
import com.example.mempal.tor.TorForegroundService
import java.io.File
import java.lang.ref.WeakReference
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.torproject.jni.TorService

class TorManager {

    /**
     * Passed to TorService as the "directory" extra; when null the extra is null too.
     */
    var dataDirectory: File? = null
    var prefsRef: WeakReference<SharedPreferences>? = null
    var scope: CoroutineScope? = null

    /**
     * Tracks whether this manager started TorForegroundService, so the start and stop intents are
     * each sent once.
     */
    private var foregroundStarted = false
    private var startRequested = false

    /**
     * The probing loop launched by connect; it is cancelled before a new one starts, on
     * disconnect, and by startCoroutine when its own probe succeeds.
     */
    internal var retryJob: Job? = null
    private var lastConnectTime = 0L
    /**
     * Time of the last stall event the loop emitted; 0 means none yet, which lets the first stall
     * emit at once.
     */
    internal var lastAttemptTime = 0L

    var failureCount: Int = 0 // <-- must be var

    private val maxFailures = 20
    private val initialDelay = 1500L
    private val maxDelay = 20000L
    private val quickDelay = 7000L
    private val stallTimeout = 30000L

    private val maxQuickRetries = 5
    /**
     * While true, the first maxQuickRetries failures only keep CONNECTING and skip stall handling.
     */
    private var quickRetryPending = true

    internal val _state = MutableStateFlow(ConnectionState.DISCONNECTED)
    val state = _state

    internal val _connectedFlow = MutableStateFlow(false)
    val connectedFlow = _connectedFlow

    internal val _events = MutableSharedFlow<Boolean>()
    val events = _events

    fun isTorEnabledInPrefs() = prefsRef?.get()?.getBoolean("tor_enabled", false) == true

    /**
     * Acts only when already CONNECTED; earlier calls are ignored, not queued.
     */
    fun startForegroundService(context: Context) {
        if (!foregroundStarted && _state.value == ConnectionState.CONNECTED) {
            val intent = Intent(context, TorForegroundService::class.java)
            // From API 26 a service that will go foreground must be started with
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            foregroundStarted = true
        }
    }

    fun stopForegroundService(context: Context) {
        if (foregroundStarted) {
            context.stopService(Intent(context, TorForegroundService::class.java))
            foregroundStarted = false
        }
    }

    /**
     * Counters are reset before launching, so every reconnect begins with the quick delay. An
     * exception while starting sets ERROR and emits false.
     */
    fun connect(context: Context) {
        try {
            startRequested = true
            _state.value = ConnectionState.CONNECTING
            failureCount = 0
            lastAttemptTime = 0L
            quickRetryPending = true

            val intent = Intent(context, TorService::class.java).apply {
                action = "org.torproject.android.intent.action.START"
                putExtra("directory", dataDirectory?.absolutePath)
            }
            context.startService(intent)

            // launch local socket retry loop
            retryJob?.cancel()
            // Cancelling first keeps two loops from probing at once. With a null scope, retryJob
            // becomes null and state stays CONNECTING.
            retryJob = scope?.launch {
                var delayTime = initialDelay
                var quickRetryCount = 0

                // One probe with a 5 s timeout. Success marks CONNECTED and resets all retry
                // counters. The socket is closed on both paths, and failures are rethrown to the
                // loop.
                suspend fun attempt() {
                    val socket = Socket()
                    try {
                        socket.connect(InetSocketAddress("127.0.0.1", 9050), 5000)
                        socket.close()
                        // Keeps a probe that finishes after cancellation from reporting CONNECTED.
                        ensureActive()
                        _state.value = ConnectionState.CONNECTED
                        _connectedFlow.value = true
                        _events.emit(true)
                        failureCount = 0
                        quickRetryCount = 0
                        lastConnectTime = System.currentTimeMillis()
                        lastAttemptTime = 0L
                        quickRetryPending = false
                    } catch (e: Exception) {
                        socket.close()
                        throw e
                    }
                }

                while (isActive) {
                    // The first wait is quickDelay (7 s). After failures the wait grows 20% each
                    // round up to maxDelay: 7000, 1500, 1800, 2160 ms and so on. It reaches 20000
                    // after about 15 failures.
                    delay(if (failureCount == 0) quickDelay else delayTime)
                    if (failureCount > 0) delayTime = min((delayTime * 1.2).toLong(), maxDelay)

                    try {
                        withContext(Dispatchers.IO) { attempt() }
                        break
                    } catch (e: Exception) {
                        // Rethrows cancellation, so disconnect ends the loop instead of counting a
                        // failure.
                        ensureActive()
                        failureCount++
                        val now = System.currentTimeMillis()

                        if (quickRetryPending && failureCount <= maxQuickRetries) {
                            quickRetryCount++
                            _state.value = ConnectionState.CONNECTING
                        } else {
                            quickRetryPending = false
                            // At 20 failures, false is emitted only if 30 s have passed since the
                            // last stall event, or none has been sent. failureCount then drops to
                            // 10, so ten more failures are needed before the next check.
                            if (failureCount >= maxFailures && !quickRetryPending) {
                                if (now - lastAttemptTime > stallTimeout || lastAttemptTime == 0L) {
                                    failureCount = maxFailures / 2
                                    _events.emit(false)
                                    lastAttemptTime = now
                                }
                            }
                            _state.value = ConnectionState.CONNECTING
                        }
                    }
                }
            }

        } catch (e: Exception) {
            _state.value = ConnectionState.ERROR
            _connectedFlow.value = false
            scope?.launch { _events.emit(false) }
            e.printStackTrace()
        }
    }

    /**
     * The loop is cancelled before the service stops, so it cannot mark CONNECTED afterwards.
     */
    fun disconnect(context: Context) {
        try {
            startRequested = false
            quickRetryPending = true
            retryJob?.cancel()
            retryJob = null

            val intent = Intent(context, TorService::class.java).apply { action = "org.torproject.android.intent.action.STOP" }
            context.stopService(intent)

            stopForegroundService(context)
            _state.value = ConnectionState.DISCONNECTED
            _connectedFlow.value = false
        } catch (e: Exception) {
            _state.value = ConnectionState.ERROR
            e.printStackTrace()
        }
    }

    companion object {
        @Volatile
        private var instance: TorManager? = null

        private val threadGuard = ThreadGuard(12)

        /**
         * The volatile read skips the lock once the instance exists. The second check inside the
         * lock stops concurrent first calls from creating two instances.
         */
        fun getInstance(): TorManager = instance ?: synchronized(threadGuard) {
            instance ?: TorManager().also { instance = it }
        }
    }
}
