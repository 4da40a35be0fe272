/*
 * Tests TorManager on a TestScope, so its retry delays run on virtual time while connection probes
 * run on real threads. setUp swaps in the test scope, initialises the manager and records every
 * boolean it emits into events; tests start a connection, run the TorService the app asked Android
 * to start, and step virtual time until an event arrives. The last test starts TorService directly
 * with an onion target set, then sends a NetworkClient request to the local server through it.
 */
package com.example.mempal

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.tor.connection.ConnectionState
import app.tor.connection.TorManager
import app.tor.connection.initialize
import app.tor.connection.startCoroutine
import com.example.mempal.api.NetworkClient
import com.example.mempal.repository.SettingsRepository
import com.example.mempal.tor.TorForegroundService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runCurrent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.torproject.jni.TorService

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class TorTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Obtained through getInstance, so every test uses the same manager; tearDown disconnects it
     * to leave it idle for the next one.
     */
    private val tor = TorManager.getInstance()
    private val testScope = TestScope()
    private val events = mutableListOf<Boolean>()
    private var torService: ServiceController<TorService>? = null

    @get:Rule
    val api = StandInApi { app }

    @Before
    fun setUp() {
        // Set before initialize so the work the manager launches runs on the test scope, where
        // delays only pass through advanceTimeBy.
        tor.scope = testScope
        tor.initialize(app)
        // A backgroundScope collector is cancelled when the scope ends, so it never holds the test
        // open; runCurrent starts it before any event can be emitted.
        testScope.backgroundScope.launch { tor.events.collect { events += it } }
        testScope.runCurrent()
    }

    @After
    fun tearDown() {
        tor.disconnect(app)
        torService?.destroy()
    }

    /** Runs the service that the app asked Android to start, as the host would. */
    private fun runStartedTorService() {
        val intent = shadowOf(app).nextStartedService
        assertEquals(TorService::class.java.name, intent.component!!.className)
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1.
        torService = Robolectric.buildService(TorService::class.java, intent).create().startCommand(0, 1)
    }

    /** Advances virtual time in steps, letting each real-thread probe finish, until [done]. */
    private fun advanceUntil(done: () -> Boolean) = waitUntil(60_000) {
        testScope.advanceTimeBy(1000)
        testScope.runCurrent()
        done()
    }

    @Test
    fun connectStartsTorAndReachesConnected() {
        tor.connect(app)
        assertEquals(ConnectionState.CONNECTING, tor.state.value)
        runStartedTorService()

        advanceUntil { events.isNotEmpty() }
        assertEquals(ConnectionState.CONNECTED, tor.state.value)
        assertEquals(listOf(true), events)
        // Once connected the app also starts TorForegroundService; peek leaves that intent in the
        // queue.
        advanceUntil { shadowOf(app).peekNextStartedService()?.component?.className == TorForegroundService::class.java.name }

        tor.disconnect(app)
        assertEquals(ConnectionState.DISCONNECTED, tor.state.value)
        // Disconnecting must ask Android to stop TorService.
        assertEquals(TorService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun withNothingListeningTheRetryLoopKeepsConnectingThenReportsFailure() {
        tor.connect(app)
        // No TorService runs here, so every probe fails and the manager retries until it emits
        // false.
        advanceUntil { events.isNotEmpty() }
        assertEquals(listOf(false), events)
        // The state stays CONNECTING after the failure is reported, and the counter shows ten
        // failed attempts.
        assertEquals(ConnectionState.CONNECTING, tor.state.value)
        assertEquals(10, tor.failureCount)
    }

    @Test
    fun onionServerIsReachedThroughTheProxyOnceTorIsUp() {
        // Points TorService's onion target at the local server's host and port.
        System.setProperty(TorService.ONION_TARGET_PROPERTY, api.server.url.removePrefix("http://"))
        torService = Robolectric.buildService(TorService::class.java, Intent(TorService.ACTION_START)).create().startCommand(0, 1)
        testScope.launch { tor.startCoroutine(app) }
        // Running current tasks inside the condition lets the coroutine resume after each
        // real-thread probe.
        waitUntil { testScope.runCurrent(); tor.state.value == ConnectionState.CONNECTED }
        // Virtual time never moved, so the first attempt succeeded without any retry delay.
        assertEquals(0, testScope.currentTime)

        SettingsRepository.getInstance(app).apply {
            // An .onion URL together with tor_enabled is what makes isUsingOnion true below; both
            // are saved before NetworkClient.initialize so it reads them.
            saveApiUrl("http://mempoolexampleonionaddressxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx.onion")
            prefs.edit().putBoolean("tor_enabled", true).commit()
        }
        NetworkClient.initialize(app)
        assertEquals(true, NetworkClient.isUsingOnion())
        // The request runs through awaitCall because Retrofit answers through the main looper;
        // 880000 is the server's starting height, as the other tests also see.
        assertEquals(880000, awaitCall { NetworkClient.mempoolApi.getBlockHeight() }.body())
    }
}
