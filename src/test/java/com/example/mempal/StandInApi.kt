/*
 * JUnit rule and polling helpers shared by the Robolectric tests. The rule starts a MempoolStandIn
 * server before each test, resets the settings and saves the server's URL as the API address, and
 * stops the server afterwards. waitUntil and awaitCall let a test block on work from background
 * threads while still pumping the paused main looper.
 */
package com.example.mempal

import android.content.Context
import com.example.mempal.model.NotificationSettings
import com.example.mempal.repository.SettingsRepository
import mempool.standin.MempoolStandIn
import org.junit.rules.ExternalResource
import kotlinx.coroutines.async
import org.robolectric.shadows.ShadowLooper

/** Starts the stand-in API on a free port and saves it as the app's custom server. */
class StandInApi(private val context: () -> Context) : ExternalResource() {
    /**
     * lateinit: reading it before before() has run throws.
     */
    lateinit var server: MempoolStandIn

    override fun before() {
        server = MempoolStandIn()
        server.start()
        // Clearing the prefs and resetting NotificationSettings before saving the URL gives each
        // test defaults, whatever an earlier test left in the shared instance.
        SettingsRepository.getInstance(context()).apply {
            prefs.edit().clear().commit()
            updateSettings(NotificationSettings())
            saveApiUrl(server.url)
        }
    }

    override fun after() {
        server.stop()
    }
}

/** Runs the main looper until [done] holds, for work that finishes on other threads. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        // Checked before idling, so a condition that never holds fails with "timed out" instead of
        // looping forever.
        check(System.currentTimeMillis() < end) { "timed out" }
        // Robolectric's main looper is paused; without idling it, posted callbacks never run and
        // done may never turn true.
        ShadowLooper.idleMainLooper()
        // The short sleep gives background threads real time to make progress between polls.
        Thread.sleep(20)
    }
}

/** Runs [block] off the main thread while the main looper runs (Retrofit answers through it). */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun <T> awaitCall(block: suspend () -> T): T {
    // The block runs on the IO dispatcher, so the main thread stays free to idle its looper,
    // through which the answer is delivered.
    val result = kotlinx.coroutines.GlobalScope.async(kotlinx.coroutines.Dispatchers.IO) { block() }
    waitUntil { result.isCompleted }
    // getCompleted rethrows the block's exception if it failed.
    return result.getCompleted()
}
