/*
 * Drives MainActivity's settings tab under Robolectric and checks each choice twice: on screen
 * through Compose nodes found by their text, and in storage by reading SettingsRepository
 * directly. Every test starts from openSettings. Tests that check persistence call recreate on the
 * returned controller and open the tab again. Network checks go to the server the StandInApi rule
 * exposes as api.server.url. Tor state lives in the TorManager singleton and in a system property,
 * so tearDown resets both after every test.
 */
package com.example.mempal.ui

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assert
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.example.mempal.MainActivity
import com.example.mempal.StandInApi
import com.example.mempal.waitUntil
import com.example.mempal.repository.SettingsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import androidx.compose.ui.test.isToggleable
import app.tor.connection.ConnectionState
import app.tor.connection.TorManager
import org.robolectric.android.controller.ServiceController
import org.torproject.jni.TorService
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, not a stored value, so each use calls getInstance again and picks up the new
     * singleton after secondsAreSavedWithACustomServer clears its instance field.
     */
    private val repository get() = SettingsRepository.getInstance(app)

    /**
     * Order 0 makes the API rule the outer one, so its setup runs before the compose rule's; the
     * empty compose rule attaches to whatever activity a test builds later.
     */
    @get:Rule(order = 0) val api = StandInApi { app }
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Before
    fun setUp() = WorkManagerTestInitHelper.initializeTestWorkManager(app)

    /**
     * setup() takes the activity through create, start and resume. onFirst avoids the failure
     * onNodeWithText raises when the label matches several nodes. The controller is returned for
     * tests that recreate the activity.
     */
    private fun openSettings(): ActivityController<MainActivity> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.onAllNodesWithText("Settings").onFirst().performClick()
        compose.waitForIdle()
        return activity
    }

    private var torService: ServiceController<TorService>? = null

    @After
    fun tearDown() {
        // Only the Tor test sets torService. Clearing the property afterwards keeps later tests
        // from seeing its target.
        TorManager.getInstance().disconnect(app)
        torService?.destroy()
        System.clearProperty(TorService.ONION_TARGET_PROPERTY)
    }

    /**
     * Finds the editable node carrying the Server URL text; onNode fails unless exactly one node
     * matches.
     */
    private fun urlField() = compose.onNode(hasSetTextAction() and hasText("Server URL"))

    private fun useDefaultServer() = repository.saveApiUrl("https://mempool.space")

    /**
     * An exact text match; fetchSemanticsNodes returns an empty list instead of throwing, so this
     * can be polled inside waitUntil.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun customServerIsCheckedAndSavedAndDefaultSwitchesBack() {
        useDefaultServer()
        openSettings()
        compose.onNodeWithText("Custom Server").performClick()
        // A URL without a scheme brings up the validation message, and the Save below must leave
        // the stored URL at the default.
        urlField().performTextInput("localhost")
        compose.waitUntil(10_000) { shows("URL must start with http:// or https://") }
        compose.onNodeWithText("Save").performScrollTo().performClick()
        assertEquals("https://mempool.space", repository.getApiUrl())

        urlField().performTextClearance()
        // The server's own URL passes validation and is checked live, so the test waits up to ten
        // seconds before saving.
        urlField().performTextInput(api.server.url)
        compose.waitUntil(10_000) { shows("Connected successfully") }
        compose.onNodeWithText("Save").performScrollTo().performClick()
        assertEquals(api.server.url, repository.getApiUrl())
        assert(api.server.url in repository.savedServers)
        urlField().performClick()
        // Restricted to popup descendants so that the text field, which also shows this URL, does
        // not match; the click on the field opens that popup.
        val savedServerItem = hasText(api.server.url) and hasAnyAncestor(isPopup())
        compose.waitUntil(10_000) { compose.onAllNodes(savedServerItem).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(savedServerItem).performClick()

        compose.onAllNodesWithText("Dashboard").onLast().performClick()
        compose.waitForIdle()
        // The dashboard's poller refreshes five minutes after the tab opens
        compose.mainClock.advanceTimeBy(300_100)
        waitUntil { shows("880,000") }
        compose.onAllNodesWithText("Settings").onFirst().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Default (mempool.space)").performScrollTo().performClick()
        compose.onNodeWithText("Save").performScrollTo().performClick()
        assertEquals("https://mempool.space", repository.getApiUrl())
    }

    @Test
    fun torSwitchConnectsAndAnOnionServerSavesOnlyOnceConnected() {
        val onion = "http://mempoolexampleonionaddressxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx.onion"
        System.setProperty(TorService.ONION_TARGET_PROPERTY, api.server.url.removePrefix("http://"))
        val activity = openSettings()
        compose.onNodeWithText("Custom Server").performClick()
        urlField().performTextClearance()
        urlField().performTextInput(onion)
        compose.onNode(isToggleable()).performScrollTo().performClick()
        // Until Tor connects, the node reading Waiting for Tor... is disabled, so the onion
        // address cannot be saved yet.
        compose.onNodeWithText("Waiting for Tor...").performScrollTo().assertIsNotEnabled()

        // Robolectric only records the service start that the switch requested. The test takes
        // that intent and runs create and onStartCommand itself, with flags 0 and start id 1,
        // keeping the controller for tearDown.
        torService = Robolectric.buildService(TorService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        compose.waitUntil(30_000) { shows("Tor Connected") }
        compose.onNodeWithContentDescription("Tor Status").assertExists()
        assertEquals(ConnectionState.CONNECTED, TorManager.getInstance().state.value)
        compose.onNodeWithText("Save").performScrollTo().performClick()
        assertEquals(onion, repository.getApiUrl())
        assertTrue(repository.isTorEnabled())
        activity.recreate()
        compose.onAllNodesWithText("Settings").onFirst().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Custom Server").assertIsSelected()
        urlField().assert(hasText(onion))

        compose.onNode(isToggleable()).performScrollTo().performClick()
        assertEquals(ConnectionState.DISCONNECTED, TorManager.getInstance().state.value)
        assertFalse(repository.isTorEnabled())
    }

    @Test
    fun hiddenCardLeavesTheDashboardAlsoAfterRecreate() {
        val activity = openSettings()
        // The click stores the card as hidden at once. After recreate, the dashboard must leave
        // out Hashrate but still show Block Height.
        compose.onNodeWithText("Hashrate").performScrollTo().performClick()
        assertFalse("Hashrate" in repository.getVisibleCards())
        activity.recreate()
        compose.onAllNodesWithText("Dashboard").onLast().performClick()
        compose.waitForIdle()
        assertFalse(shows("Hashrate"))
        assert(shows("Block Height"))
    }

    @Test
    fun secondsAreSavedWithACustomServer() {
        // The server counts as saved once the repository starts with it, as after an app restart.
        val instance = SettingsRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }
        // Nulling the static instance makes the next getInstance build a repository from storage.
        // Clearing it again after saving means the activity starts with the server URL already
        // loaded.
        instance.set(null, null)
        repository.saveApiUrl(api.server.url)
        instance.set(null, null)
        openSettings()
        compose.onNodeWithText("Minutes").performScrollTo().assertIsEnabled().performClick()
        compose.waitUntil(10_000) { shows("Seconds") }
        compose.onNodeWithText("Seconds").performClick()
        compose.waitForIdle()
        assertEquals("seconds", repository.getNotificationTimeUnit())
    }

    @Test
    fun defaultServerKeepsMinutesAndSaysWhy() {
        useDefaultServer()
        openSettings()
        // performScrollTo throws when no node matches, so this line alone asserts the explanation
        // is shown; substring matching finds it inside the longer sentence.
        compose.onNodeWithText("this option is only available when using a custom server", substring = true).performScrollTo()
        assertEquals("minutes", repository.getNotificationTimeUnit())
    }

    @Test
    fun projectLinkOpensTheProjectPage() {
        openSettings()
        compose.onNodeWithText("Source code").performScrollTo().performClick()
        // Robolectric records started activities instead of launching them; this is the intent the
        // link click sent.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://code.example/owner/repository/", intent.dataString)
    }
}
