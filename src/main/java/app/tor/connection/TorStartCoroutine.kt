/*
 * Runs a quick 500 ms probe of the SOCKS port. If the port is reachable, it cancels the retry loop
 * and marks the manager connected, unless it is already CONNECTED. If the port is unreachable or
 * anything throws, it calls connect, unless a connect is already in progress.
 */
package app.tor.connection

import android.content.Context
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TorManager.startCoroutine(context: Context) {
    try {
        val ok = withContext(Dispatchers.IO) {
            try { Socket().apply { connect(InetSocketAddress("127.0.0.1", 9050), 500); close() }; true }
            catch (e: Exception) { false }
        }

        if (!ok) {
            if (state.value != ConnectionState.CONNECTING) { failureCount = 0; lastAttemptTime = 0L; connect(context) }
            return
        }

        // Returning here avoids emitting a duplicate true event.
        if (state.value == ConnectionState.CONNECTED) return

        retryJob?.cancel()
        _state.value = ConnectionState.CONNECTED
        _connectedFlow.value = true
        _events.emit(true)
        failureCount = 0
        lastAttemptTime = 0L
    } catch (e: Exception) {
        if (state.value != ConnectionState.CONNECTING) { failureCount = 0; lastAttemptTime = 0L; connect(context) }
    }
}
