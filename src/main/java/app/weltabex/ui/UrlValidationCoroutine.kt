/*
 * Checks, after a short wait, whether a custom server URL answers, storing true, false or null in
 * reachableState and raising isChecking while it works. It acts only for server type 1 with a
 * non-empty URL that has an http or https scheme; in every other case no state changes.
 */
package app.weltabex.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import app.tor.connection.ConnectionState
import app.tor.connection.TorManager

internal suspend fun validateUrl(serverType: MutableIntState, urlText: MutableState<String>, isChecking: MutableState<Boolean>, torEnabled: MutableState<Boolean>, connectionStatus: MutableState<ConnectionState>, reachableState: MutableState<Boolean?>, torController: TorManager) {
    if (serverType.intValue == 1) {
        if (urlText.value.length > 0) {
            if (urlText.value.startsWith("http://") || urlText.value.startsWith("https://")) {
                isChecking.value = true
                // Onion addresses wait 2000 ms and others 500 ms. delay is cancellable, so a
                // coroutine cancelled during the wait never reaches the check.
                val delayTime = if (urlText.value.contains(".onion")) 2000L else 500L
                delay(delayTime)
                // Without a Tor connection the reachability is unknown
                if (torEnabled.value && connectionStatus.value != ConnectionState.CONNECTED) {
                    reachableState.value = null
                    isChecking.value = false
                    return
                }
                reachableState.value = checkUrlReachable(torController, urlText.value)
                // A null or true result ends the check here; only false gets the second attempt
                // below, and that attempt's result is final.
                if (reachableState.value != false) {
                    isChecking.value = false
                    return
                }
                // A failed check is retried once after another delay
                val finalDelay = if (urlText.value.contains(".onion")) 2000L else 500L
                delay(finalDelay)
                reachableState.value = checkUrlReachable(torController, urlText.value)
                isChecking.value = false
            }
        }
    }
}
